// Stand-in for the (no-op) CameraCaptureCallback CameraX attaches to the AF trigger request, renamed app.camera2.FocusCaptureCallback by the shrinker.
package app.camera2;

public class FocusCaptureCallback {
}
