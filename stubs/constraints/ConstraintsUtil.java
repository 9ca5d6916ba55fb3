// Stand-in for Jetpack Compose's Constraints helpers (ui unit): the fixed width/height of packed constraints, else 0.
package constraints;

public final class ConstraintsUtil {
    // Packed as minWidth, maxWidth, minHeight, maxHeight in 16-bit fields, high to low.
    public static int width(long constraints) {
        int min = (int) (constraints >>> 48) & 0xFFFF;
        int max = (int) (constraints >>> 32) & 0xFFFF;
        return min == max ? max : 0;
    }

    public static int height(long constraints) {
        int min = (int) (constraints >>> 16) & 0xFFFF;
        int max = (int) constraints & 0xFFFF;
        return min == max ? max : 0;
    }
}
