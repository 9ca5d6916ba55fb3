// Stand-in for kotlin.text.StringsKt (trim, isBlank), renamed strings.StringUtilsKt by the shrinker (inherits text.StringUtilsKt).
package strings;

public final class StringUtilsKt extends text.StringUtilsKt {
}
