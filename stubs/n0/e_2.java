// Stand-in for Jetpack Compose's Composer.Empty marker object (runtime), renamed n0.e_2 by the shrinker.
package n0;

public final class e_2 {
    @Override
    public String toString() {
        return "Empty";
    }
}
