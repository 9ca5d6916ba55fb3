// Stand-in for Jetpack Compose's ComposerKt.updateChangedFlags (runtime) under another shrunk name.
package runtime;

public final class ComposerOps {
    public static int adjustFlags(int flags) {
        return n0.h_2.x(flags);
    }
}
