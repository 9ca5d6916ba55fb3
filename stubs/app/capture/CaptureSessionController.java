// Stand-in for CameraX camera2-interop's Camera2CameraControl (active flag and its session), renamed app.capture.CaptureSessionController by the shrinker.
package app.capture;

public class CaptureSessionController {
    public final RequestSession session;
    public boolean isActive;

    public CaptureSessionController(RequestSession session) {
        this.session = session;
    }
}
