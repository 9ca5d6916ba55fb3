// Stand-in for CameraX's OptionsBundle (read-only copy of a MutableOptionsBundle), renamed app.cameraimpl.ImmutableOptions by the shrinker.
package app.cameraimpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImmutableOptions {
    public final Map<String, Object> values;
    public final Map<String, OptionPriority> priorities;

    private ImmutableOptions(MutableOptions options) {
        values = Collections.unmodifiableMap(new HashMap<>(options.values));
        priorities = Collections.unmodifiableMap(new HashMap<>(options.priorities));
    }

    public static ImmutableOptions from(MutableOptions options) {
        return new ImmutableOptions(options);
    }
}
