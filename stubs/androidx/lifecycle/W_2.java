// Stand-in for androidx.lifecycle's ViewModelStoreOwner (its store, key -> view model), renamed W_2 by the shrinker.
package androidx.lifecycle;

import java.util.Map;

public interface W_2 {
    Map<String, Object> getViewModelStore();
}
