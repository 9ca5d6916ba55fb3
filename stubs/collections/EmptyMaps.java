// Stand-in for kotlin.collections.EmptyMap (an empty read-only map over the stdlib's emptyMap), renamed collections.EmptyMaps by the shrinker.
package collections;

import java.util.AbstractMap;
import java.util.Set;

public final class EmptyMaps extends AbstractMap {
    public static final EmptyMaps INSTANCE = new EmptyMaps();

    @Override
    public Set entrySet() {
        return kotlin.collections.MapsKt.emptyMap().entrySet();
    }
}
