// Stand-in for Compose's PaddingValues (foundation layout), renamed c0.O_2 by the shrinker.
package c0;

public final class O_2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public O_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
