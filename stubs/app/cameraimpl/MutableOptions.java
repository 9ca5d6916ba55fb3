// Stand-in for CameraX's MutableOptionsBundle, renamed app.cameraimpl.MutableOptions by the shrinker.
package app.cameraimpl;

import java.util.HashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<String, Object> values = new HashMap<>();
    public final Map<String, OptionPriority> priorities = new HashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void put(String key, Object value) {
        putWithPriority(key, OptionPriority.ALWAYS_OVERRIDE, value);
    }

    public void putWithPriority(String key, OptionPriority priority, Object value) {
        // Overwrites both; CameraX keeps a value per priority, reading the highest.
        values.put(key, value);
        priorities.put(key, priority);
    }
}
