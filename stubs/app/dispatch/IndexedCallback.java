// Stand-in for the Flutter camera plugin's SurfaceProducer callback (kind 20 invalidates the surface request), renamed app.dispatch.IndexedCallback by the shrinker.
package app.dispatch;

import app.preview.PreviewSurfaceRequest;

import io.flutter.view.TextureRegistry;

public final class IndexedCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSurfaceAvailable() {
    }

    // The producer's surface went away: the request is invalidated so CameraX asks for a new one.
    public void onSurfaceCleanup() {
        ((PreviewSurfaceRequest) target).invalidate();
    }
}
