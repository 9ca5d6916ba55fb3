// Stand-in for CameraX's SurfaceOutputImpl (close-future completer), renamed app.processing.OutputSurface by the shrinker.
package app.processing;

import app.futures.FutureCompleter;

public class OutputSurface {
    public FutureCompleter closeCompleter;
}
