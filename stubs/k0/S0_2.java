// Stand-in for Compose Material3's Text composable, renamed k0.S0_2 by the shrinker.
package k0;

public final class S0_2 {
    // Draws nothing; the text is recorded on the host.
    public static void b(String text, B0.o modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, i1.K_2 style, n0.o composer, int changed,
            int changed1, int defaults) {
        composer.recordText(text);
    }
}
