// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer, renamed app.futures.FutureCompleter by the shrinker.
package app.futures;

import app.concurrent.PendingResult;

public class FutureCompleter {
    public final PendingResult future = new PendingResult();

    public boolean complete(Object value) {
        return future.complete(value);
    }

    public boolean fail(Throwable error) {
        return future.completeExceptionally(error);
    }
}
