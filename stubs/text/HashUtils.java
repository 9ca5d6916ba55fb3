// Stand-in for the string-template concatenation helpers of compiled Kotlin, renamed text.HashUtils by the shrinker.
package text;

public class HashUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatSuffixed(String text, String suffix) {
        return text + suffix;
    }

    public static String concatPrefixed(String prefix, String text) {
        return prefix + text;
    }

    public static String concatWithCount(String prefix, int count, String suffix) {
        return prefix + count + suffix;
    }
}
