// Stand-in for Compose's ComposableLambdaImpl as the host's setContent takes it; the full type is v0.d_2.
package composable;

public final class ComposableBlock extends v0.d_2 {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
