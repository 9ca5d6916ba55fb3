// Stand-in for Compose's BackgroundElement modifier (foundation background), made by Y.y_2.d.
package Y;

public final class BackgroundElement implements B0.o {
    public final long color;
    public final f0.d_2 shape;

    public BackgroundElement(long color, f0.d_2 shape) {
        this.color = color;
        this.shape = shape;
    }
}
