// Stand-in for Compose Material3's ColorSchemeKt (LocalColorScheme, fromToken, lightColorScheme), renamed k0.m_2 by the shrinker.
package k0;

public final class m_2 {
    // Material3 baseline light colours, used where lightColorScheme's defaults mask leaves a slot out.
    public static final long PRIMARY = 0xff6750a4L << 32;
    public static final long ON_PRIMARY = 0xffffffffL << 32;
    public static final long SECONDARY = 0xff625b71L << 32;
    public static final long ON_SECONDARY = 0xffffffffL << 32;
    public static final long SURFACE = 0xfffef7ffL << 32;
    public static final long ON_SURFACE = 0xff1d1b20L << 32;

    public static final n0.P0_2 a = new n0.P0_2(() -> d(0, 0, 0, 0, 0, 0, -1));

    // fromToken
    public static long b(k_2 scheme, m0.ColorSchemeKeyTokens token) {
        switch (token) {
            case Primary:
                return scheme.primary;
            case OnPrimary:
                return scheme.onPrimary;
            default:
                return scheme.onSurface;
        }
    }

    // lightColorScheme(primary, onPrimary, secondary, onSecondary, surface, onSurface) with a defaults mask
    // (bits 0, 1, 5, 6, 15, 16 for these six slots).
    public static k_2 d(long primary, long onPrimary, long secondary, long onSecondary, long surface, long onSurface,
            int defaults) {
        return new k_2((defaults & 1) != 0 ? PRIMARY : primary, (defaults & 2) != 0 ? ON_PRIMARY : onPrimary,
                (defaults & 0x20) != 0 ? SECONDARY : secondary, (defaults & 0x40) != 0 ? ON_SECONDARY : onSecondary,
                (defaults & 0x8000) != 0 ? SURFACE : surface, (defaults & 0x10000) != 0 ? ON_SURFACE : onSurface);
    }
}
