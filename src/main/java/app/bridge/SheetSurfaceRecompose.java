package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts SheetSurface with the arguments of its last run. */
public final class SheetSurfaceRecompose implements Function2 {
    public final ShareSheetColors colors;
    public final B0.o modifier;
    public final float cornerRadius;
    public final I0.p_2 containerColor;
    public final I0.w_2 brush;
    public final v0.d_2 content;
    public final int changed;
    public final int defaults;

    public SheetSurfaceRecompose(ShareSheetColors colors, B0.o modifier, float cornerRadius, I0.p_2 containerColor,
            I0.w_2 brush, v0.d_2 content, int changed, int defaults) {
        this.colors = colors;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.containerColor = containerColor;
        this.brush = brush;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ShareSheetComposables.SheetSurface(colors, modifier, cornerRadius, containerColor, brush, content,
                (n0.o) composer, n0.h_2.x(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
