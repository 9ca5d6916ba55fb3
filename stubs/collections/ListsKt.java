// Stand-in for kotlin.collections.CollectionsKt (lastIndex, collectionSizeOrDefault), renamed collections.ListsKt by the shrinker.
package collections;

import java.util.List;

public final class ListsKt extends L5.ListsKt {
    public static int lastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
