// Stand-in for androidx.credentials' CredentialProviderController.cancelOrCallbackExceptionOrResult (play-services), renamed cancellation.CancellationSupport.
package cancellation;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationSupport {
    public static int initFlag;

    // Runs the callback unless the signal was cancelled.
    public static void onCancel(CancellationSignal signal, kotlin.jvm.functions.Function0 callback) {
        if (signal != null && signal.isCanceled()) {
            Log.i("CredManProvService", "the flow has been canceled");
            return;
        }
        callback.invoke();
    }
}
