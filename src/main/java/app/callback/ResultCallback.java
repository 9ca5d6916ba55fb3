/*
 * Adapts Android's ValueCallback to a Kotlin one-argument function. Kind 0 reads the incoming
 * value as a Boolean, and any other kind reads it as a String. Either way the value is wrapped in
 * a ResultBox and passed to the stored function.
 */
package app.callback;

import android.webkit.ValueCallback;

import app.result.ResultBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ResultCallback implements ValueCallback {
    public final int kind;
    public final Function1 callback;

    public ResultCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0:
                Boolean granted = (Boolean) value;
                Function1 callback0 = (ResultReporter) callback;
                // Checks that the stored function takes one argument before it is invoked; the
                // boxed value may be null.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback0, 1);
                callback0.invoke(new ResultBox(granted));
                break;
            default:
                // Every kind other than 0 lands here, so a non-String value fails the cast.
                String s = (String) value;
                Function1 callback1 = (ResultReporter) callback;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback1, 1);
                callback1.invoke(new ResultBox((Object) s));
                break;
        }
    }
}
