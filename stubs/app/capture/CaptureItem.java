// Stand-in for the capture result CameraX hands to each registered capture callback, renamed app.capture.CaptureItem by the shrinker.
package app.capture;

public class CaptureItem {
}
