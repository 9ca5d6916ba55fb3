// Stand-in for androidx.lifecycle's SavedStateHandleSupport (g = the owner's saved-state handles view model), renamed M_2 by the shrinker.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class M_2 {
    public static Map<String, Object> g(W_2 owner) {
        return (Map<String, Object>) owner.getViewModelStore().computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", k -> new LinkedHashMap<String, Object>());
    }
}
