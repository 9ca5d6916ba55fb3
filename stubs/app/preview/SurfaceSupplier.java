// Stand-in for CameraX's Preview.SurfaceProvider, renamed app.preview.SurfaceSupplier by the shrinker.
package app.preview;

public interface SurfaceSupplier {
    void provideSurface(PreviewSurfaceRequest request);
}
