// Stand-in for Compose's BorderModifierNodeElement (foundation border modifier), renamed Y.F_2 by the shrinker.
package Y;

public final class F_2 implements B0.o {
    public final float width;
    public final I0.w_2 brush;
    public final f0.d_2 shape;

    public F_2(float width, I0.w_2 brush, f0.d_2 shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
