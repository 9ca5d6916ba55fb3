// Stand-in for Compose Material3's Surface composable, renamed k0.Q0_2 by the shrinker.
package k0;

public final class Q0_2 {
    // Runs content inside the modifier's scope, so a clickable modifier makes the content's texts its label.
    public static void a(B0.o modifier, f0.d_2 shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Y.G_2 border, v0.d_2 content, n0.o composer, int changed, int defaults) {
        composer.startModifier(modifier == null ? B0.l_2.a : modifier);
        content.invoke(composer, 0);
        composer.endModifier();
    }
}
