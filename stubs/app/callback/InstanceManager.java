// Stand-in for webview_flutter_android's pigeon InstanceManager: maps Dart identifiers to native instances.
package app.callback;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class InstanceManager implements InstanceStore {
    /**
     * Strong references, never removed; pigeon's manager keeps weak ones and tells Dart when
     * collected.
     */
    public final Map<Long, Object> instances = new HashMap<>();
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();

    @Override
    public synchronized void add(Long identifier, Object instance) {
        if (identifiers.containsKey(instance) || instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Instance or identifier " + identifier + " has already been added.");
        }
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}
