// Stand-in for a library task queued for an executor (DispatchRunnable submits it).
package tasks;

public interface PendingTask extends Runnable {
}
