// Stand-in for Compose's FontFamily.Resolver (ui-text font), renamed l1.j by the shrinker.
package l1;

import android.content.Context;
import android.graphics.Typeface;

public final class j {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    // resolve(fontFamily, fontWeight, fontStyle, fontSynthesis): the list font nearest in weight, loaded from its resource.
    public Object b(i family, t weight, int style, int synthesis) {
        int wanted = weight == null ? 400 : weight.weight;
        Typeface typeface = null;
        if (family instanceof l_2) {
            y_2 best = null;
            for (Object o : ((l_2) family).fonts) {
                y_2 font = (y_2) o;
                if (best == null || Math.abs(font.weight.weight - wanted) < Math.abs(best.weight.weight - wanted)) {
                    best = font;
                }
            }
            if (best != null) {
                try {
                    typeface = androidx.core.content.res.ResourcesCompat.getFont(context, best.resId);
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        return new D(Typeface.create(typeface, wanted, style == 1));
    }
}
