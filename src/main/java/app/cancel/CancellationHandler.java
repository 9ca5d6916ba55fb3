/*
 * Casts its two arguments to an Android CancellationSignal and a no-argument function, passes both
 * to CancellationSupport.onCancel, and returns Unit.
 */
package app.cancel;

import android.os.CancellationSignal;

import cancellation.CancellationSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancellationHandler extends Lambda implements Function2 {
    /**
     * Shared instance; the arity 2 passed to Lambda matches the two arguments invoke accepts.
     */
    public static final CancellationHandler INSTANCE = new CancellationHandler(2);

    @Override
    public final Object invoke(Object signalObject, Object callbackObject) {
        CancellationSignal cancellationSignal = (CancellationSignal) signalObject;
        Function0 function0 = (Function0) callbackObject;
        // Only the callback is null-checked, so the signal reaches onCancel as given, including
        // null.
        Intrinsics.checkNotNullParameter(function0, "f");
        // Static reads kept so that both classes are initialized first.
        int supportFlag = CancellationSupport.initFlag;
        int hostFlag = TaskHost.initFlag;
        CancellationSupport.onCancel(cancellationSignal, function0);
        return Unit.INSTANCE;
    }

    public CancellationHandler(int arity) {
        super(arity);
    }
}
