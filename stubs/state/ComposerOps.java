// Stand-in for Jetpack Compose's SnapshotStateKt.mutableStateOf (runtime) under another shrunk name.
package state;

public final class ComposerOps {
    public static StateHolder mutableStateOf(Object value) {
        return n0.h_2.q(value);
    }
}
