/*
 * Runnable that, when run, submits its stored PendingTask to the queue of the owning TaskHost.
 */
package app.cancel;

import tasks.PendingTask;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final TaskHost owner;
    public final PendingTask task;
    public DispatchRunnable(TaskHost owner, PendingTask task, int kind) {
        this.kind=kind;
        this.owner = owner;
        this.task = task;
    }
    @Override
    public final void run() {
        // Both branches submit the same task to the same queue, so every kind value behaves
        // identically.
        switch (this.kind) {
            case 0:
                PendingTask pendingTask = this.task;
                this.owner.queue().submit(pendingTask);
                break;
            default:
                PendingTask pendingTask2 = this.task;
                this.owner.queue().submit(pendingTask2);
        }
    }
}
