// Stand-in for kotlin.collections.CollectionsKt (lastOrNull, first, drop(1), plus), renamed L5.m_2 by the shrinker.
package L5;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static <T> List<T> A(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> s(Iterable<? extends T> iterable) {
        return CollectionsKt.drop(iterable, 1);
    }

    public static <T> T t(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T y(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
