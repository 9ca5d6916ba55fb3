// Stand-in for Compose's BoxMeasurePolicy (foundation layout), returned by c0.l_2.d.
package c0;

public final class BoxMeasurePolicy implements W0.q_2 {
    public final Object alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
