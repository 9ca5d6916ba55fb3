// Stand-in for Compose foundation's ContentInViewNode.Request (bring-into-view): the bounds to show and the caller to resume.
package app.gesture;

public final class PendingRequest {
    public final BoundsProvider boundsProvider;
    public final P5.d_2 continuation;

    public PendingRequest(BoundsProvider boundsProvider, P5.d_2 continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }
}
