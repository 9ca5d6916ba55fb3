// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener, renamed app.camera.ImageListener by the shrinker.
package app.camera;

public interface ImageListener {
    void onImageAvailable(ImageSource imageReader);
}
