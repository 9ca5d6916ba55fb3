// Stand-in for kotlin.text.StringsKt (trim, isBlank), renamed text.StringUtilsKt by the shrinker.
package text;

import kotlin.text.StringsKt;

public class StringUtilsKt {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
