// Stand-in for a library controller that owns a task queue (queue = its executor); initFlag is read only to initialize the class.
package app.cancel;

import java.util.concurrent.ExecutorService;

public class TaskHost {
    public static int initFlag;
    public final ExecutorService executor;

    public TaskHost(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService queue() {
        return executor;
    }
}
