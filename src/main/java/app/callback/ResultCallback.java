package app.callback;

import android.webkit.ValueCallback;

import app.checks.TypeChecks;
import app.functions.Callback;
import app.result.ResultBox;

/**
 * Hands a WebView value to a one-argument callback wrapped in a ResultBox. Kind 0 expects a
 * Boolean, and any other kind expects a String.
 */
public final class ResultCallback implements ValueCallback {
    public final int kind;
    public final Callback callback;

    public ResultCallback(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0:
                Boolean granted = (Boolean) value;
                Callback callback0 = (ResultReporter) callback;
                // The callback must be a ResultReporter that takes one argument, or this throws
                // before invoking.
                TypeChecks.checkFunctionArity(1, callback0);
                callback0.invoke(new ResultBox(granted));
                break;
            default:
                String s = (String) value;
                Callback callback1 = (ResultReporter) callback;
                TypeChecks.checkFunctionArity(1, callback1);
                callback1.invoke(new ResultBox((Object) s));
                break;
        }
    }
}
