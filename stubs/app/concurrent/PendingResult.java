// Stand-in for Guava's ListenableFuture as used by CameraX (a settable future), renamed app.concurrent.PendingResult by the shrinker.
package app.concurrent;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
}
