// Stand-in for Compose's ColumnMeasurePolicy (foundation layout), renamed c0.s_2 by the shrinker.
package c0;

public final class s_2 implements W0.q_2 {
    public final e_2 verticalArrangement;
    public final B0.d_2 horizontalAlignment;

    public s_2(e_2 verticalArrangement, B0.d_2 horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
