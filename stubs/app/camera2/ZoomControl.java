// Stand-in for CameraX's camera2 ZoomControl (holds the zoom implementation that owns the crop region).
package app.camera2;

public class ZoomControl {
    public final CropRegionProvider cropProvider;

    public ZoomControl(CropRegionProvider cropProvider) {
        this.cropProvider = cropProvider;
    }
}
