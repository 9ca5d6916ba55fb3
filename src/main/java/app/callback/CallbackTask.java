package app.callback;

import app.bridge.NativePeer;

import com.solronex.copynsync.ShareReceiveActivity;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Kind 5: waits for the share preload's prepared items, then hands them to the peer send step
 * (CallbackRunnable kind 10) on the UI thread. A failed or cancelled preload hands over null.
 */
public final class CallbackTask implements Runnable {
    public final ShareReceiveActivity activity;
    public final NativePeer peer;
    public final int kind;

    public CallbackTask(ShareReceiveActivity activity, List items, Object plan, NativePeer peer, int kind) {
        this.activity = activity;
        this.peer = peer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        List prepared = null;
        FutureTask task = this.activity.preloadTask;
        if (task != null) {
            try {
                prepared = (List) task.get();
            } catch (Throwable e) {
                prepared = null;
            }
        }
        this.activity.runOnUiThread(new CallbackRunnable(prepared, this.activity, this.peer, 10));
    }
}
