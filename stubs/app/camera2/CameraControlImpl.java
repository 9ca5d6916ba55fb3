// Stand-in for CameraX's Camera2CameraControlImpl, renamed app.camera2.CameraControlImpl by the shrinker.
package app.camera2;

import android.hardware.camera2.CameraCharacteristics;

import app.cameraimpl.CaptureConfig;

import java.util.ArrayList;
import java.util.List;

public class CameraControlImpl {
    public final CameraCharacteristics characteristics;
    public final ZoomControl zoomControl;
    public final ResultCallbackSet resultCallback = new ResultCallbackSet();
    public final List<CaptureConfig> submittedRequests = new ArrayList<>();
    public long sessionUpdateId;

    public CameraControlImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
        this.zoomControl = new ZoomControl(new CropRegionProvider(characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)));
    }

    public static int getSupportedAeMode(CameraCharacteristics characteristics, int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return CameraCharacteristics.CONTROL_AE_MODE_OFF;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        if (contains(modes, CameraCharacteristics.CONTROL_AE_MODE_ON)) {
            return CameraCharacteristics.CONTROL_AE_MODE_ON;
        }
        return CameraCharacteristics.CONTROL_AE_MODE_OFF;
    }

    public int getSupportedAfMode(int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null) {
            return CameraCharacteristics.CONTROL_AF_MODE_OFF;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        if (contains(modes, CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
            return CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        }
        if (contains(modes, CameraCharacteristics.CONTROL_AF_MODE_AUTO)) {
            return CameraCharacteristics.CONTROL_AF_MODE_AUTO;
        }
        return CameraCharacteristics.CONTROL_AF_MODE_OFF;
    }

    private static boolean contains(int[] modes, int mode) {
        for (int m : modes) {
            if (m == mode) {
                return true;
            }
        }
        return false;
    }

    public synchronized long updateSessionConfig() {
        // Only counts; CameraX also pushes the rebuilt session config to the camera along with the
        // new update id.
        sessionUpdateId = sessionUpdateId + 1;
        return sessionUpdateId;
    }

    public void submitCaptureRequests(List<CaptureConfig> configs) {
        // Only records the configs; CameraX hands them on to the camera to be issued.
        submittedRequests.addAll(configs);
    }

    public void addCaptureResultListener(Object listener) {
        resultCallback.listeners.add(listener);
    }
}
