// Stand-in for compiled-Kotlin helpers (data-class hash step, string-template concatenation), renamed A2.a_2 by the shrinker.
package A2;

public final class a_2 {
    public static int e(long value, int acc, int multiplier) {
        return hashing.HashUtils.hashLong(value, acc, multiplier);
    }

    public static String m(String first, String second, String third) {
        return text.HashUtils.concat(first, second, third);
    }

    public static String B(String value, String suffix) {
        return text.HashUtils.concatSuffixed(value, suffix);
    }
}
