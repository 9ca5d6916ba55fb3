// Stand-in for Compose Material3's MaterialTheme composable, renamed k0.u_2 by the shrinker.
package k0;

public final class u_2 {
    // Provides the colour scheme and typography to content; shapes are not used.
    public static void b(k_2 colorScheme, A0_2 shapes, f1_2 typography, v0.d_2 content, n0.o composer, int changed) {
        composer.startProviding(m_2.a, colorScheme);
        composer.startProviding(h1_2.a, typography);
        content.invoke(composer, 0);
        composer.endProviding();
        composer.endProviding();
    }
}
