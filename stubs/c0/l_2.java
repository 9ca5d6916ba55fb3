// Stand-in for Compose's BoxKt.maybeCachedBoxMeasurePolicy (foundation layout), renamed c0.l_2 by the shrinker.
package c0;

public final class l_2 {
    public static W0.q_2 d(B0.Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
