// Stand-in for kotlin.collections.MapsKt (mapOf, toMutableMap, toMap), renamed L5.MapUtils by the shrinker; takes K5.h_2 pairs.
package L5;

import java.util.Map;

import K5.h_2;
import kotlin.collections.MapsKt;

public class MapUtils {
    public static Map mapOf(h_2... pairs) {
        return MapsKt.mapOf(h_2.toPairs(pairs));
    }

    public static Map singletonMapOf(h_2 pair) {
        return MapsKt.mapOf(pair.toPair());
    }

    public static Map toMutableMap(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static Map toReadOnlyMap(Map map) {
        return MapsKt.toMap(map);
    }
}
