// Stand-in for CameraX's CropRegionZoomImpl (current crop region on the sensor), renamed app.camera2.CropRegionProvider by the shrinker.
package app.camera2;

import android.graphics.Rect;

public class CropRegionProvider {
    public Rect cropRegion;

    public CropRegionProvider(Rect sensorRect) {
        cropRegion = sensorRect;
    }

    public Rect getCropSensorRegion() {
        return cropRegion;
    }
}
