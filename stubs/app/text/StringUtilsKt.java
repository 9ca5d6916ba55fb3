// Stand-in for kotlin.text.StringsKt (trim, isBlank), renamed app.text.StringUtilsKt by the shrinker (inherits text.StringUtilsKt).
package app.text;

public final class StringUtilsKt extends text.StringUtilsKt {
}
