// Stand-in for kotlin.text.StringsKt.trim(CharSequence), renamed j6.CharSequenceUtils by the shrinker.
package j6;

public final class CharSequenceUtils {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
