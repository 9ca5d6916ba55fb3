// Stand-in for Compose's ScrollState (foundation), renamed Y.s0_2 by the shrinker.
package Y;

public final class s0_2 {
    public static final y0.Saver h0 = new y0.Saver();

    public final n0.d0_2 value;

    public s0_2(int initial) {
        this.value = n0.h_2.q(initial);
    }
}
