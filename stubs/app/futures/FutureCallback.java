// Stand-in for CameraX's FutureCallback (onSuccess/onFailure of a future).
package app.futures;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
