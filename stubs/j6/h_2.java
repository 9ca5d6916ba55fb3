// Stand-in for kotlin.text.StringsKt.isBlank, renamed j6.h_2 by the shrinker.
package j6;

public final class h_2 {
    public static boolean o(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
