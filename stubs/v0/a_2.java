// Stand-in for Jetpack Compose's packed atomic counter used by its runtime (an AtomicInteger), renamed v0.a_2 by the shrinker.
package v0;

import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 extends AtomicInteger {
    public a_2(int initialValue) {
        super(initialValue);
    }
}
