// Stand-in for Jetpack Compose's BringIntoViewRequestPriorityQueue (foundation), renamed v3.i_2 by the shrinker; y is its MutableVector of requests.
package v3;

public final class i_2 {
    public final int kind;
    public final p0.e_2 y;

    public i_2(int kind) {
        this.kind = kind;
        this.y = new p0.e_2(new Object[16], 0);
    }
}
