// Stand-in for Compose's RowScope.weight(1f) (foundation layout), renamed c0.W_2 by the shrinker.
package c0;

public final class W_2 {
    public static B0.o a() {
        return new LayoutWeightElement(1f, true);
    }
}
