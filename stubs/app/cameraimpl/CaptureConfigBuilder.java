// Stand-in for CameraX's CaptureConfig.Builder, renamed app.cameraimpl.CaptureConfigBuilder by the shrinker.
package app.cameraimpl;

import java.util.ArrayList;
import java.util.List;

public class CaptureConfigBuilder {
    public int templateType;
    public boolean enabled;
    public final List<Object> options = new ArrayList<>();
    public final List<Object> callbacks = new ArrayList<>();

    /**
     * Stores bundles in a list; CameraX merges them into one config.
     */
    public void addOptions(Object options) {
        this.options.add(options);
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public CaptureConfig build() {
        return new CaptureConfig(templateType, enabled, new ArrayList<>(options), new ArrayList<>(callbacks));
    }
}
