// Stand-in for Compose's TextUnit sp builders (ui-unit), renamed V3.D_2 by the shrinker.
package V3;

public final class D_2 {
    public static final long SP = 1L << 32;

    public static long a(double value) {
        return SP | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }

    public static long b(int value) {
        return SP | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }
}
