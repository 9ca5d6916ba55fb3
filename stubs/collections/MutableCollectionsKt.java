// Stand-in for kotlin.collections.CollectionsKt.addAll, renamed collections.MutableCollectionsKt by the shrinker.
package collections;

import java.util.Collection;

public final class MutableCollectionsKt {
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
