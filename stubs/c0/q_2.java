// Stand-in for Compose's ColumnKt.columnMeasurePolicy (foundation layout), renamed c0.q_2 by the shrinker.
package c0;

public final class q_2 {
    public static s_2 a(e_2 verticalArrangement, B0.d_2 horizontalAlignment, n0.o composer, int changed) {
        return new s_2(verticalArrangement, horizontalAlignment);
    }
}
