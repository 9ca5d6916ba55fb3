// Stand-in for a string-template helper of compiled Kotlin (append an int and a tail, then toString), renamed builders.StringBuilderUtils by the shrinker.
package builders;

public final class StringBuilderUtils {
    public static String appendAndToString(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
