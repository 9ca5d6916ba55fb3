/*
 * Replies with a stored value to a PigeonTask when run, with kind deciding what happens if the
 * reply throws.
 */
package app.bridge;

public final class ResultDeliveryRunnable implements Runnable {
    public final int kind;
    public final u5.PigeonTask task;
    public final Object value;

    public ResultDeliveryRunnable(u5.PigeonTask pigeonTask, Object obj, int i) {
        this.kind = i;
        this.task = pigeonTask;
        this.value = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.value;
        u5.PigeonTask pigeonTask = this.task;
        switch (i) {
            case 0:
                try {
                    pigeonTask.reply(obj);
                } catch (Throwable unused) {
                    // Kind 0 passes the same value to PlatformBridge.queueServiceAction when the
                    // reply fails.
                    PlatformBridge platformBridge = PlatformBridge.INSTANCE;
                    PlatformBridge.queueServiceAction(obj);
                }
                return;
            // Every other kind drops a reply failure silently, so run does not throw.
            default:
                try {
                    pigeonTask.reply(obj);
                } catch (Throwable unused2) {
                }
                return;
        }
    }
}
