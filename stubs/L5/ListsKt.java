// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault, renamed L5.ListsKt by the shrinker.
package L5;

public class ListsKt {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
