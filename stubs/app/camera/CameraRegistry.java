// Stand-in for CameraX's CameraRepository (lock and deinit completer), renamed app.camera.CameraRegistry by the shrinker.
package app.camera;

import app.futures.FutureCompleter;

public class CameraRegistry {
    public final Object lock = new Object();
    public FutureCompleter deinitCompleter;
}
