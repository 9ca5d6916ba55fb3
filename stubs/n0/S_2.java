// Stand-in for Jetpack Compose's MovableContentState (runtime), renamed n0.S_2 by the shrinker.
package n0;

public final class S_2 {
}
