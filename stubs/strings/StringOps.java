// Stand-in for kotlin.text.StringsKt.replaceFirst(String, old, new) (ignoreCase false), renamed strings.StringOps by the shrinker.
package strings;

public final class StringOps {
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replaceFirst(text, oldValue, newValue, false);
    }
}
