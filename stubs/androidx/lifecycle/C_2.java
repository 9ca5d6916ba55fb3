// Stand-in for androidx.lifecycle's LiveData (its observer set; j = removeObserver), renamed C_2 by the shrinker.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class C_2 {
    public final Set<D_2> observers = new LinkedHashSet<>();

    public void j(D_2 observer) {
        observers.remove(observer);
    }
}
