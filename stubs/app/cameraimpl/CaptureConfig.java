// Stand-in for CameraX's CaptureConfig (one capture request to submit).
package app.cameraimpl;

import java.util.List;

public class CaptureConfig {
    public final int templateType;
    public final boolean enabled;
    /**
     * Holds bundles unmerged; CameraX keeps one merged Config.
     */
    public final List<Object> options;
    public final List<Object> callbacks;

    public CaptureConfig(int templateType, boolean enabled, List<Object> options, List<Object> callbacks) {
        this.templateType = templateType;
        this.enabled = enabled;
        this.options = options;
        this.callbacks = callbacks;
    }
}
