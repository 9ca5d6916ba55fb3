// Stand-in for androidx.collection's MutableIntObjectMap, renamed T.x_2 by the shrinker.
package T;

public final class x_2 {
}
