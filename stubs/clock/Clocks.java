// Stand-in for Compose's CoroutineContext.monotonicFrameClock lookup (runtime), renamed clock.Clocks.
package clock;

import kotlin.coroutines.CoroutineContext;

public final class Clocks {
    /**
     * Only values stored under this key are found, not Compose's MonotonicFrameClock.Key.
     */
    public static final CoroutineContext.Key KEY = new CoroutineContext.Key() {
    };

    public static Object of(CoroutineContext context) {
        Object clock = context.get(KEY);
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return clock;
    }
}
