// Stand-in for kotlinx.coroutines' Channel (unlimited capacity), renamed m6.c_2 by the shrinker.
package m6;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class c_2 {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    // tryReceive().getOrNull()
    public Object a() {
        return queue.poll();
    }
}
