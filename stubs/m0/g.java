// Stand-in for Compose Material3's FilledButtonTokens (material3 tokens), renamed m0.g by the shrinker.
package m0;

public final class g {
    public static final ColorSchemeKeyTokens a = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens j = ColorSchemeKeyTokens.OnPrimary;
    public static final ColorSchemeKeyTokens c = ColorSchemeKeyTokens.OnSurface;
    public static final float e = 0.12f;
    public static final ColorSchemeKeyTokens f = ColorSchemeKeyTokens.OnSurface;
    public static final float g = 0.38f;
}
