// Stand-in for the Flutter camera plugin's preview host API implementation, renamed app.camerahost.PreviewHost by the shrinker.
package app.camerahost;

public class PreviewHost {
}
