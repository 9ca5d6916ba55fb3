// Stand-in for Compose's Modifier.alpha (ui draw), renamed F0.h_2 by the shrinker.
package F0;

public final class h_2 {
    public static B0.o a(B0.o modifier, float alpha) {
        return modifier.c(new AlphaElement(alpha));
    }
}
