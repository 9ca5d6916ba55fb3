// Stand-in for CameraX's ImageReaderProxy (queue of acquired images), renamed app.camera.ImageSource by the shrinker.
package app.camera;

import java.util.ArrayDeque;

public class ImageSource {
    public final ArrayDeque<AutoCloseable> images = new ArrayDeque<>();

    // Returns the newest queued image (null when none); older ones are dropped and closed.
    public synchronized AutoCloseable acquireLatestImage() throws Exception {
        AutoCloseable latest = images.pollLast();
        while (!images.isEmpty()) {
            images.pollFirst().close();
        }
        return latest;
    }
}
