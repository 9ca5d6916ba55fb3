// Stand-in for Jetpack Compose's PersistentCompositionLocalMap (runtime), renamed n0.h0_2 by the shrinker.
package n0;

import java.util.Map;

public final class h0_2 {
    public final Map<y_2, Object> values;

    public h0_2(Map<y_2, Object> values) {
        this.values = values;
    }
}
