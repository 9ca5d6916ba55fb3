// Stand-in for CameraX's Futures callback listener (hands a future's outcome to a FutureCallback), renamed app.cameraimpl.FutureCallbackAdapter by the shrinker.
package app.cameraimpl;

import app.futures.FutureCallback;

public class FutureCallbackAdapter {
    public final FutureCallback delegate;

    public FutureCallbackAdapter(FutureCallback delegate) {
        this.delegate = delegate;
    }
}
