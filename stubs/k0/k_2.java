// Stand-in for Compose Material3's ColorScheme, renamed k0.k_2 by the shrinker.
package k0;

public final class k_2 {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long surface;
    public final long onSurface;
    // Cached default button colours.
    public c_2 W;

    public k_2(long primary, long onPrimary, long secondary, long onSecondary, long surface, long onSurface) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.surface = surface;
        this.onSurface = onSurface;
    }
}
