// Stand-in for Compose's DefaultScrollableState (foundation gestures: onDelta, last-scroll-direction states), renamed r.f0_2 by the shrinker.
package r;

public final class f0_2 {
    public final F.f_2 x;
    public final n0.d0_2 Z;
    public final n0.d0_2 d0;

    public f0_2(F.f_2 onDelta) {
        this.x = onDelta;
        this.Z = n0.h_2.q(Boolean.FALSE);
        this.d0 = n0.h_2.q(Boolean.FALSE);
    }
}
