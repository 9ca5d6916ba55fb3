// Stand-in for CameraX's SurfaceRequest, renamed app.preview.PreviewSurfaceRequest by the shrinker.
package app.preview;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class PreviewSurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor resultExecutor;
    public Consumer<Object> resultListener;
    public boolean invalidated;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * Only stores these; CameraX later calls the listener with a result, which this stub never
     * does.
     */
    public void attach(Surface surface, Executor executor, Consumer<Object> resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    public void invalidate() {
        invalidated = true;
    }
}
