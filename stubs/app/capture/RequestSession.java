// Stand-in for the camera session CameraX's Camera2CameraControl / ProcessingCaptureSession apply request options to.
package app.capture;

import app.request.RequestOptions;

public class RequestSession {
    public RequestOptions applied;

    public void applyRequest(RequestOptions request) {
        applied = request;
    }
}
