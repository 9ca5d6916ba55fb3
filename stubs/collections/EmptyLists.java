// Stand-in for kotlin.collections.EmptyList (hands out the stdlib's empty list), renamed collections.EmptyLists by the shrinker.
package collections;

public final class EmptyLists extends L5.EmptyLists {
}
