// Stand-in for Jetpack Compose's RecomposeScopeImpl held as the composer's current scope (runtime), renamed n0.A0_2 by the shrinker.
package n0;

public final class A0_2 {
}
