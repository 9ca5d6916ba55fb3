/*
 * Delivers one fixed event payload to a PigeonTask when run, with kind choosing the payload, and
 * keeps any reply failure from escaping run.
 */
package app.bridge;

import android.util.Log;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

public final class EventEmitRunnable implements Runnable {
    public final int kind;
    public final u5.PigeonTask task;

    public EventEmitRunnable(u5.PigeonTask pigeonTask, int i) {
        this.kind = i;
        this.task = pigeonTask;
    }

    @Override
    public final void run() {
        int i = this.kind;
        u5.PigeonTask pigeonTask = this.task;
        switch (i) {
            // Kind 0 sends "changed" and is the only kind whose failure gets logged.
            case 0:
                try {
                    pigeonTask.reply("changed");
                } catch (Throwable th) {
                    Log.w("CopyNSyncChannels", "Failed to emit network change event", th);
                }
                return;
            case 1:
                try {
                    pigeonTask.reply(MapsKt.mapOf(new Pair<>("done", Boolean.TRUE)));
                } catch (Throwable th2) {
                    // Kotlin's createFailure wraps the exception and the result is discarded, so
                    // the failure is dropped.
                    ResultKt.createFailure(th2);
                }
                return;
            // Any kind other than 0 or 1 sends "pending".
            default:
                try {
                    pigeonTask.reply("pending");
                } catch (Throwable unused) {
                }
                return;
        }
    }
}
