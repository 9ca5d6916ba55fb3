/*
 * Turns the outcome held in a k_2 box into a single list sent to a ResultSink. A non-null
 * Throwable from k_2.a on the box's x produces a three-entry error list. Otherwise a one-entry
 * list is sent, holding either the success value cast to the type the kind expects, or null. The
 * kind is fixed at construction. It picks both that cast and which exception type supplies named
 * error fields.
 */
package app.callback;

import android.util.Log;

import K5.k_2;
import bridge.ErrorDetail;
import bridge.TypedDetail;
import bridge.TypedValue;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import messaging.ResultSink;

/** Reports a result, or the error it failed with, to a sink as a list. */
public final class ResultReporter implements Function1 {
    /**
     * The kind sets the success value's type: 0 is Boolean, 1 is String, 2 is TypedValue and 4 is
     * TypedDetail. Every other kind reports null on success.
     */
    public final int kind;
    public final ResultSink sink;

    public ResultReporter(ResultSink resultSink, int kind) {
        this.kind = kind;
        this.sink = resultSink;
    }

    /**
     * Kinds outside 0 to 5 take the default branch, which behaves like kinds 3 and 5. Every path
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Throws ClassCastException if the argument is not a k_2.
        k_2 resultBox = (k_2)obj;
        switch (kind) {
            default: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    // The error list always has three entries. For an ErrorDetail these are its
                    // name, its detail and null. For any other Throwable they are the simple class
                    // name, toString, and a cause-plus-stack-trace string. For example, new
                    // IllegalStateException("x") gives IllegalStateException,
                    // java.lang.IllegalStateException: x, and a third entry that begins "Cause:
                    // null, Stacktrace: ".
                    resultSink.report(throwable instanceof ErrorDetail ? CollectionsKt.listOf(new Object[]{((ErrorDetail)throwable).name, ((ErrorDetail)throwable).detail, null}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    // Leaving here stops the success report from also being sent, so the sink
                    // receives exactly one list per call.
                    break;
                }
                // On success these kinds report CollectionsKt.listOf((Object) null) and pass on no value from the result.
                resultSink.report(CollectionsKt.listOf((Object) null));
                break;
            }
            case 5: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    resultSink.report(throwable instanceof ErrorDetail ? CollectionsKt.listOf(new Object[]{((ErrorDetail)throwable).name, ((ErrorDetail)throwable).detail, null}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    break;
                }
                resultSink.report(CollectionsKt.listOf((Object) null));
                break;
            }
            case 4: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    resultSink.report(throwable instanceof ErrorDetail ? CollectionsKt.listOf(new Object[]{((ErrorDetail)throwable).name, ((ErrorDetail)throwable).detail, null}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    break;
                }
                Object raw = resultBox.x;
                // A Result.Failure is reported as null. The cast below therefore only sees the real value or
                // null.
                Object value = raw instanceof Result.Failure ? null : raw;
                // A non-null success value that is not a TypedDetail throws ClassCastException. A
                // null value passes the cast and is reported as a one-entry list holding null.
                resultSink.report(CollectionsKt.listOf((TypedDetail)value));
                break;
            }
            case 3: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    resultSink.report(throwable instanceof ErrorDetail ? CollectionsKt.listOf(new Object[]{((ErrorDetail)throwable).name, ((ErrorDetail)throwable).detail, null}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    break;
                }
                resultSink.report(CollectionsKt.listOf((Object) null));
                break;
            }
            case 2: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    resultSink.report(throwable instanceof ErrorDetail ? CollectionsKt.listOf(new Object[]{((ErrorDetail)throwable).name, ((ErrorDetail)throwable).detail, null}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    break;
                }
                Object raw = resultBox.x;
                Object value = raw instanceof Result.Failure ? null : raw;
                // Same rule as kind 4, but the success value must be a TypedValue or null.
                resultSink.report(CollectionsKt.listOf((TypedValue)value));
                break;
            }
            case 1: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    // Kinds 0 and 1 check for DetailedException instead of ErrorDetail. They
                    // report its extra field as the third entry, where the ErrorDetail branches
                    // put null.
                    resultSink.report(throwable instanceof DetailedException ? CollectionsKt.listOf(new Object[]{((DetailedException)throwable).name, ((DetailedException)throwable).detail, ((DetailedException)throwable).extra}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    break;
                }
                Object raw = resultBox.x;
                Object value = raw instanceof Result.Failure ? null : raw;
                // The success value must be a String or null, or the cast throws.
                resultSink.report(CollectionsKt.listOf((String)value));
                break;
            }
            case 0: {
                Throwable throwable = k_2.a(resultBox.x);
                ResultSink resultSink = this.sink;
                if (throwable != null) {
                    resultSink.report(throwable instanceof DetailedException ? CollectionsKt.listOf(new Object[]{((DetailedException)throwable).name, ((DetailedException)throwable).detail, ((DetailedException)throwable).extra}) : CollectionsKt.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)}));
                    break;
                }
                Object raw = resultBox.x;
                Object value = raw instanceof Result.Failure ? null : raw;
                // Case 0 comes last in the switch, so leaving its end without a break falls
                // straight through to the return below.
                resultSink.report(CollectionsKt.listOf((Boolean)value));
            }
        }
        // The sink receives the outcome as a side effect. The caller only receives Unit.
        return Unit.INSTANCE;
    }
}
