// Stand-in for CameraX camera2-interop's CaptureRequestOptions, renamed app.request.RequestOptions by the shrinker.
package app.request;

public class RequestOptions {
}
