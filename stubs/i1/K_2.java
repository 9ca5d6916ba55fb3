// Stand-in for Compose's TextStyle (ui-text), renamed i1.K_2 by the shrinker.
package i1;

public final class K_2 extends textlayout.TextMeasureNode {
    // Color.Unspecified and TextUnit.Unspecified.
    public static final K_2 DEFAULT = new K_2(16L, 0x7fc00000L, null, null, 0x7fc00000L, 0x7fc00000L, 0);

    public final long color;
    public final long fontSize;
    public final l1.t fontWeight;
    public final l1.i fontFamily;
    public final long letterSpacing;
    public final long lineHeight;

    /**
     * defaultsMask is ignored here; Kotlin's default-argument constructor would fill masked
     * parameters with their defaults.
     */
    public K_2(long color, long fontSize, l1.t fontWeight, l1.i fontFamily, long letterSpacing, long lineHeight,
            int defaultsMask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }
}
