/*
 * Sends one progress snapshot to a PigeonTask as a two-entry map of the byte counts captured at
 * construction, for example {bytesReceived=512, totalBytes=2048}.
 */
package app.bridge;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

public final class ProgressEventRunnable implements Runnable {
    public final long bytesReceived;
    public final u5.PigeonTask sink;
    public final long totalBytes;

    public ProgressEventRunnable(u5.PigeonTask pigeonTask, long j, long j2) {
        this.sink = pigeonTask;
        this.bytesReceived = j;
        this.totalBytes = j2;
    }

    @Override
    public final void run() {
        u5.PigeonTask pigeonTask = this.sink;
        long j = this.bytesReceived;
        long j2 = this.totalBytes;
        try {
            pigeonTask.reply(MapsKt.mapOf(new Pair<>("bytesReceived", Long.valueOf(j)), new Pair<>("totalBytes", Long.valueOf(j2))));
        } catch (Throwable th) {
            // A failing reply is wrapped and discarded, so run does not throw.
            ResultKt.createFailure(th);
        }
    }
}
