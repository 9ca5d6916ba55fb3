// Stand-in for the request listener watched by CameraX's camera2 RequestMonitor, renamed app.camera2.TrackedRequestListener by the shrinker.
package app.camera2;

public class TrackedRequestListener {
}
