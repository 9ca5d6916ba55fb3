// Stand-in for Jetpack Compose's InlineClassHelper (ui internal), renamed b0.a_2 by the shrinker; c throws IllegalStateException.
package b0;

public final class a_2 {
    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
