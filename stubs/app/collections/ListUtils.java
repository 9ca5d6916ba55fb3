// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg), renamed app.collections.ListUtils by the shrinker.
package app.collections;

import java.util.List;

public final class ListUtils {
    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
