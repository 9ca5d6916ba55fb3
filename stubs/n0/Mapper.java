// Stand-in for Jetpack Compose's (runtime) one-argument mapping function interface, renamed n0.Mapper by the shrinker.
package n0;

public interface Mapper {
    Object apply(Object value);
}
