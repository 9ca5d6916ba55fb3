// Stand-in for CameraX's AsyncFunction, renamed app.transforms.AsyncTransform by the shrinker.
package app.transforms;

import app.concurrent.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object input);
}
