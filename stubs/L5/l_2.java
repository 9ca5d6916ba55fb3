// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg), renamed L5.l_2 by the shrinker.
package L5;

import java.util.List;

public final class l_2 {
    public static <T> List<T> a(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
