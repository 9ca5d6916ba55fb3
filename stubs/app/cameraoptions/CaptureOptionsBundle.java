// Stand-in for CameraX's Camera2ImplConfig (capture-request options bundle), renamed app.cameraoptions.CaptureOptionsBundle by the shrinker.
package app.cameraoptions;

import android.hardware.camera2.CaptureRequest;

import app.cameraimpl.ImmutableOptions;

public class CaptureOptionsBundle {
    public final int kind;
    public final ImmutableOptions options;

    public CaptureOptionsBundle(int kind, ImmutableOptions options) {
        this.kind = kind;
        this.options = options;
    }

    public static String keyFor(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
