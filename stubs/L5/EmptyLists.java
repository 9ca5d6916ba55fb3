// Stand-in for kotlin.collections.EmptyList (hands out the stdlib's empty list), renamed L5.EmptyLists by the shrinker.
package L5;

import java.util.List;

public class EmptyLists {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
