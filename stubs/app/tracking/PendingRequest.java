// Stand-in for the ListenableFuture of a camera request tracked by CameraX's RequestMonitor, renamed app.tracking.PendingRequest by the shrinker.
package app.tracking;

import app.concurrent.PendingResult;

public class PendingRequest extends PendingResult {
}
