// Stand-in for Compose's BorderStroke (foundation), renamed Y.G_2 by the shrinker.
package Y;

public final class G_2 {
    public final float width;
    public final I0.w_2 brush;

    public G_2(float width, I0.w_2 brush) {
        this.width = width;
        this.brush = brush;
    }
}
