// Stand-in for kotlin.concurrent.thread(start, isDaemon, contextClassLoader, name, priority, block) with a defaults mask, renamed util.Threads by the shrinker.
package util;

import kotlin.jvm.functions.Function0;

public final class Threads {
    // Mask bits as Kotlin's thread$default: 1 start, 2 isDaemon, 4 contextClassLoader, 8 name, 16 priority.
    // The one boolean given is start; where the mask says isDaemon was given too, it is that value as well.
    public static Thread start(boolean start, String name, Function0 block, int mask) {
        return kotlin.concurrent.ThreadsKt.thread((mask & 1) != 0 || start, (mask & 2) == 0 && start, null,
                (mask & 8) != 0 ? null : name, -1, block);
    }
}
