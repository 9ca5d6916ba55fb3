// Stand-in for Jetpack Compose's RecomposeScopeImpl (runtime), renamed n0.k0_2 by the shrinker; d holds the restart lambda.
package n0;

public final class k0_2 {
    public Object d;
}
