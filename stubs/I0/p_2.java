// Stand-in for Jetpack Compose's Color value class (ui-graphics), renamed I0.p_2 by the shrinker: an sRGB ARGB in the high 32 bits, 16 = Unspecified.
package I0;

public final class p_2 {
    public static final int h = 0;
    public static final long b = 0xFF000000L << 32;
    public static final long g = 16L;

    public final long a;

    public p_2(long a) {
        this.a = a;
    }

    // copy(alpha)
    public static long b(long color, float alpha) {
        // Treats every color as sRGB; Compose's copy(alpha) also keeps colors of other spaces,
        // stored as half floats with a space id.
        int argb = (int) (color >>> 32);
        int alphaByte = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((long) ((argb & 0x00FFFFFF) | (alphaByte << 24)) & 0xFFFFFFFFL) << 32;
    }

    // equals-impl0
    public static boolean c(long first, long second) {
        return first == second;
    }

    // toString-impl
    public static String i(long color) {
        if (color == g) {
            return "Color(0.0, 0.0, 0.0, 0.0, Unspecified)";
        }
        int argb = (int) (color >>> 32);
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", " + (argb & 0xFF) / 255f
                + ", " + ((argb >>> 24) & 0xFF) / 255f + ", sRGB IEC61966-2.1)";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && ((p_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return i(a);
    }
}
