// Stand-in for Jetpack Compose's ComposableLambdaKt (rememberComposableLambda), renamed v0.i_2 by the shrinker.
package v0;

public final class i_2 {
    public static d_2 c(int key, Object block, n0.o composer) {
        return new d_2(key, true, block);
    }
}
