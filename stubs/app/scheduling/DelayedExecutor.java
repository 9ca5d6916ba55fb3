// Stand-in for CameraX's camera scheduler (a ScheduledExecutorService), renamed app.scheduling.DelayedExecutor by the shrinker.
package app.scheduling;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class DelayedExecutor extends ScheduledThreadPoolExecutor {
    public DelayedExecutor() {
        super(1, runnable -> {
            Thread thread = new Thread(runnable, "camera-scheduler");
            thread.setDaemon(true);
            return thread;
        });
    }
}
