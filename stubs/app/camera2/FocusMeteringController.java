// Stand-in for CameraX's camera2 FocusMeteringControl, renamed app.camera2.FocusMeteringController by the shrinker.
package app.camera2;

import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import app.futures.ResultCompleter;
import app.scheduling.DelayedExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

public class FocusMeteringController {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];

    public final CameraControlImpl cameraControl;
    public final DelayedExecutor scheduler;
    public boolean isActive;
    public Rational cropAspectRatio;
    public int templateType = CameraDevice.TEMPLATE_PREVIEW;
    public FocusResultListener resultListener;
    public ResultCompleter runningCompleter;
    public Future<?> autoCancelFuture;
    public Future<?> timeoutFuture;
    public MeteringRectangle[] afRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRects = EMPTY_RECTANGLES;
    public boolean afTriggered;
    public boolean focusCompleted;
    public int focusState;
    public long focusSequence;

    public FocusMeteringController(CameraControlImpl cameraControl, DelayedExecutor scheduler) {
        this.cameraControl = cameraControl;
        this.scheduler = scheduler;
    }

    // Maps up to maxRegions valid points to metering rectangles inside the crop region; the
    // points' field of view (their own aspect ratio, else defaultRatio) is fitted to the crop.
    public List<MeteringRectangle> toMeteringRectangles(List<MeteringPoint> points, int maxRegions, Rational defaultRatio, Rect crop, int meteringMode) {
        if (points.isEmpty() || maxRegions == 0) {
            return Collections.emptyList();
        }
        List<MeteringRectangle> list = new ArrayList<>();
        Rational cropRatio = new Rational(crop.width(), crop.height());
        for (MeteringPoint point : points) {
            if (list.size() == maxRegions) {
                break;
            }
            if (point.x < 0f || point.x > 1f || point.y < 0f || point.y > 1f) {
                continue;
            }
            // Ignores meteringMode; CameraX first lets a device quirk correct the point for that
            // mode before this field-of-view fit.
            Rational fovRatio = point.surfaceAspectRatio != null ? point.surfaceAspectRatio : defaultRatio;
            float x = point.x;
            float y = point.y;
            if (!fovRatio.equals(cropRatio)) {
                if (fovRatio.compareTo(cropRatio) > 0) {
                    float height = (float) (fovRatio.doubleValue() / cropRatio.doubleValue());
                    y = ((height - 1f) / 2f + y) / height;
                } else {
                    float width = (float) (cropRatio.doubleValue() / fovRatio.doubleValue());
                    x = ((width - 1f) / 2f + x) / width;
                }
            }
            int centerX = (int) (crop.left + x * crop.width());
            int centerY = (int) (crop.top + y * crop.height());
            int halfWidth = (int) (point.size * crop.width()) / 2;
            int halfHeight = (int) (point.size * crop.height()) / 2;
            Rect rect = new Rect(
                    clamp(centerX - halfWidth, crop.left, crop.right),
                    clamp(centerY - halfHeight, crop.top, crop.bottom),
                    clamp(centerX + halfWidth, crop.left, crop.right),
                    clamp(centerY + halfHeight, crop.top, crop.bottom));
            if (rect.width() == 0 || rect.height() == 0) {
                continue;
            }
            list.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return list;
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
