// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs), renamed L5.w_2 by the shrinker.
package L5;

import java.util.Map;

public final class w_2 {
    public static Map d(K5.h_2... pairs) {
        return MapUtils.mapOf(pairs);
    }
}
