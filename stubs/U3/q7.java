// Stand-in for Compose's colorResource (ui res), renamed U3.q7 by the shrinker.
package U3;

public final class q7 {
    // The resource's ARGB as a packed sRGB Compose Color (argb in the high 32 bits).
    public static long a(int colorResId, n0.o composer) {
        int argb = composer.hostView().getContext().getColor(colorResId);
        return ((long) argb) << 32;
    }
}
