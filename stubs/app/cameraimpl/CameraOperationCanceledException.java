// Stand-in for CameraX's CameraControl.OperationCanceledException, renamed app.cameraimpl.CameraOperationCanceledException by the shrinker.
package app.cameraimpl;

public class CameraOperationCanceledException extends Exception {
    public CameraOperationCanceledException(String message) {
        super(message);
    }
}
