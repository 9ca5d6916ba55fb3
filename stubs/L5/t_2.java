// Stand-in for kotlin.collections.EmptyList (hands out the stdlib's empty list), renamed L5.t_2 by the shrinker.
package L5;

import java.util.List;

public final class t_2 {
    public static final List x = EmptyLists.INSTANCE;
}
