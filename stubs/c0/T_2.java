// Stand-in for Compose's RowKt.rowMeasurePolicy (foundation layout), renamed c0.T_2 by the shrinker.
package c0;

public final class T_2 {
    public static V_2 a(e_2 horizontalArrangement, B0.e_2 verticalAlignment, n0.o composer) {
        return new V_2(horizontalArrangement, verticalAlignment);
    }
}
