/*
 * Runnable posted for the floating clipboard activity. It reads the clipboard through
 * PlatformBridge, copies any non-blank text back through PlatformBridge.copyTextToClipboard, then
 * starts CopyNSyncForegroundService with the copynsync.action.START action and closes the
 * activity. Mode 0 closes only after a successful copy and otherwise schedules a mode 1 instance
 * on the activity's handler. Every other mode closes regardless, so the activity finishes after at
 * most two runs.
 */
package app.bridge;

import android.content.Intent;

import com.solronex.copynsync.ClipboardFloatingActivity;
import com.solronex.copynsync.CopyNSyncForegroundService;
import kotlin.text.StringsKt;

public final class ClipboardFloatingTask implements Runnable {
    /**
     * 0 selects the first attempt; any other value selects the final attempt, which always
     * finishes the activity.
     */
    public final int mode;
    public final ClipboardFloatingActivity activity;

    public ClipboardFloatingTask(ClipboardFloatingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlatformBridge platformBridge;
        int mode = this.mode;
        ClipboardFloatingActivity activity = this.activity;
        switch (mode) {
            case 0:
                int request = ClipboardFloatingActivity.REQUEST;
                platformBridge = PlatformBridge.INSTANCE;
                String text = PlatformBridge.readClipboardText(activity);
                boolean copied = false;
                // Null or blank text leaves copied false, which sends control to the delayed retry
                // below.
                if (text != null && !StringsKt.isBlank(text)) {
                    copied = PlatformBridge.copyTextToClipboard(text);
                }
                if (copied) {
                    Intent intent = new Intent(activity, CopyNSyncForegroundService.class);
                    intent.setAction("copynsync.action.START");
                    PlatformBridge.startServiceSafely(activity, intent, "clipboard_floating_activity");
                    // finish followed by overridePendingTransition(0, 0) closes the activity
                    // without a transition animation.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    break;
                } else {
                    // Clipboard not readable yet: try once more after a short delay.
                    activity.handler.postDelayed(new ClipboardFloatingTask(activity, 1), 120L);
                    break;
                }
            // Every non-zero mode lands here. The copy result is ignored, so the service starts
            // and the activity closes even when the clipboard is still empty.
            default:
                int retryRequest = ClipboardFloatingActivity.REQUEST;
                platformBridge = PlatformBridge.INSTANCE;
                String retryText = PlatformBridge.readClipboardText(activity);
                if (retryText != null && !StringsKt.isBlank(retryText)) {
                    PlatformBridge.copyTextToClipboard(retryText);
                }
                Intent retryIntent = new Intent(activity, CopyNSyncForegroundService.class);
                retryIntent.setAction("copynsync.action.START");
                PlatformBridge.startServiceSafely(activity, retryIntent, "clipboard_floating_activity");
                activity.finish();
                activity.overridePendingTransition(0, 0);
                break;
        }
    }
}
