// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs), renamed collections.MapUtilsKt by the shrinker.
package collections;

public final class MapUtilsKt extends L5.MapUtils {
}
