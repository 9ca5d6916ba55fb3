// Stand-in for kotlin.collections.ArraysKt / CollectionsKt (listOf(vararg), joinToString on byte[]), renamed collections.ArrayUtilsKt by the shrinker.
package collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ArrayUtilsKt {
    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    // Mask bits as Kotlin's joinToString$default: 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform.
    public static String joinToString(byte[] array, CharSequence separator, Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, "", "", -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
