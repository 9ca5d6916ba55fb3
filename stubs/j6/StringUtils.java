// Stand-in for kotlin.text.StringsKt.endsWith(String, suffix, ignoreCase), renamed j6.StringUtils by the shrinker.
package j6;

public final class StringUtils {
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
