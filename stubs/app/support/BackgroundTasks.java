// Stand-in for kotlin.concurrent.thread with a defaults mask, renamed app.support.BackgroundTasks by the shrinker (calls util.Threads).
package app.support;

import kotlin.jvm.functions.Function0;

public final class BackgroundTasks {
    public static Thread start(boolean start, String name, Function0 block, int mask) {
        return util.Threads.start(start, name, block, mask);
    }
}
