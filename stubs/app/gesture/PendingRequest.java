// Stand-in for Compose foundation's ContentInViewNode.Request (bring-into-view): the bounds to show and the caller to resume.
package app.gesture;

import kotlin.coroutines.Continuation;

public final class PendingRequest {
    public final BoundsProvider boundsProvider;
    public final Continuation continuation;

    public PendingRequest(BoundsProvider boundsProvider, Continuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }
}
