// Stand-in for Compose's RowMeasurePolicy (foundation layout), renamed c0.V_2 by the shrinker.
package c0;

public final class V_2 implements W0.q_2 {
    public final e_2 horizontalArrangement;
    public final B0.e_2 verticalAlignment;

    public V_2(e_2 horizontalArrangement, B0.e_2 verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }
}
