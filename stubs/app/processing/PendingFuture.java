// Stand-in for CameraX's SettableFuture (holds its completer), renamed app.processing.PendingFuture by the shrinker.
package app.processing;

import app.concurrent.PendingResult;
import app.futures.FutureCompleter;

public class PendingFuture extends PendingResult {
    public FutureCompleter completer;
}
