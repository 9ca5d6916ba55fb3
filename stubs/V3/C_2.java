// Stand-in for Compose's IntSize.toSize (ui-unit), renamed V3.C_2 by the shrinker.
package V3;

public final class C_2 {
    // Packed ints (width high, height low) become packed float bits.
    public static long a(long intSize) {
        long w = Float.floatToRawIntBits((float) (int) (intSize >> 32));
        long h = Float.floatToRawIntBits((float) (int) intSize);
        return (w << 32) | (h & 0xffffffffL);
    }
}
