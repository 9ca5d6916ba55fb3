// Stand-in for CameraX's CameraCaptureCallback (receives a capture result).
package app.capture;

public interface CaptureListener {
    void onCaptureCompleted(CaptureItem item);
}
