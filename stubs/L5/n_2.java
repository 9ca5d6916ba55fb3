// Stand-in for kotlin.collections.CollectionsKt (listOf(element), collectionSizeOrDefault), renamed L5.n_2 by the shrinker.
package L5;

import java.util.List;

public final class n_2 {
    public static int c(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static <T> List<T> f(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
