// Stand-in for kotlin.concurrent.thread with a defaults mask, renamed U3.BackgroundTasks by the shrinker (calls util.Threads).
package U3;

import kotlin.jvm.functions.Function0;

public final class BackgroundTasks {
    public static Thread createThread(boolean start, String name, Function0 block, int mask) {
        return util.Threads.start(start, name, block, mask);
    }
}
