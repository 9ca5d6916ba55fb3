// Stand-in for Compose's PaddingElement modifier (foundation layout), made by c0.L_2.
package c0;

public final class PaddingElement implements B0.o {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
