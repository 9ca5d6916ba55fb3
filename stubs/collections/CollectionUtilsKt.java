// Stand-in for kotlin.collections.CollectionsKt (first, toList, sortedWith, joinToString), renamed collections.CollectionUtilsKt by the shrinker.
package collections;

public final class CollectionUtilsKt extends L5.CollectionUtils {
}
