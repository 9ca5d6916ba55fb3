// Stand-in for CameraX's ProcessingCaptureSession request control (active flag and its session), renamed app.processing.ProcessingSessionController by the shrinker.
package app.processing;

import app.capture.RequestSession;

public class ProcessingSessionController {
    public final RequestSession session;
    public boolean isActive;

    public ProcessingSessionController(RequestSession session) {
        this.session = session;
    }
}
