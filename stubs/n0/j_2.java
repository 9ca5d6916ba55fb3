// Stand-in for Jetpack Compose's Composer.Companion (runtime), renamed n0.j_2 by the shrinker; a is the empty-slot marker.
package n0;

public final class j_2 {
    public static final e_2 a = new e_2();
}
