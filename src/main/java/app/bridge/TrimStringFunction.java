/*
 * Singleton function object wrapping the library trim for Strings. invoke casts its argument to
 * String, so a non-String input throws ClassCastException; otherwise it returns the text with
 * leading and trailing whitespace removed.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class TrimStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final TrimStringFunction INSTANCE = new TrimStringFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        return StringsKt.trim(text).toString();
    }
}
