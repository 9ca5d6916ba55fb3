// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs), renamed collections.MapsKt by the shrinker.
package collections;

public final class MapsKt extends L5.MapUtils {
}
