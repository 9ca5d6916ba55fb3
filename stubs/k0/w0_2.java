// Stand-in for Compose Material3's Button composable, renamed k0.w0_2 by the shrinker.
package k0;

import kotlin.jvm.functions.Function0;

public final class w0_2 {
    // The button's content texts become the label of a click target running onClick.
    public static void a(Function0 onClick, B0.o modifier, boolean enabled, f0.d_2 shape, c_2 colors, Object elevation,
            Y.G_2 border, v0.d_2 content, n0.o composer, int changed) {
        composer.startClickable(onClick, enabled);
        content.invoke(c0.RowScopeInstance.INSTANCE, composer, 0);
        composer.endClickable();
    }
}
