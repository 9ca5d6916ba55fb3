// Stand-in for the hash steps of Kotlin data-class hashCode ((hash(v) + acc) * m), renamed hashing.HashUtils by the shrinker.
package hashing;

public class HashUtils {
    public static int combine(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int hashLong(long value, int acc, int multiplier) {
        return (Long.hashCode(value) + acc) * multiplier;
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + acc) * multiplier;
    }
}
