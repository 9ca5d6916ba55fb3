/*
 * Reacts to primary clipboard changes by forwarding the new text to PlatformBridge.eventListener,
 * or by saving it as pending when it cannot be delivered. Nothing happens unless
 * PlatformBridge.sharingEnabled is set and the text read back is non-null. Text that is a key in
 * PlatformBridge.pendingFiles is counted down instead of being forwarded.
 */
package app.bridge;

import android.content.ClipboardManager;

import java.util.concurrent.ConcurrentHashMap;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    @Override // android.content.ClipboardManager.OnPrimaryClipChangedListener
    public final void onPrimaryClipChanged() {
        PlatformBridge platformBridge = PlatformBridge.INSTANCE;
        if (PlatformBridge.sharingEnabled) {
            String readClipboardText = PlatformBridge.readClipboardText(null);
            if (readClipboardText != null) {
                // An empty string skips the count check but is still saved or forwarded below.
                if (readClipboardText.length() != 0) {
                    // The map holds how many upcoming changes with this exact text to skip. A
                    // count of 3 becomes 2, and a count of 1 or less removes the key; either way
                    // the method returns without forwarding.
                    ConcurrentHashMap concurrentHashMap = PlatformBridge.pendingFiles;
                    Integer num = (Integer) concurrentHashMap.get(readClipboardText);
                    if (num != null) {
                        int intValue = num.intValue();
                        if (intValue <= 1) {
                            concurrentHashMap.remove(readClipboardText);
                            return;
                        } else {
                            concurrentHashMap.put(readClipboardText, Integer.valueOf(intValue - 1));
                            return;
                        }
                    }
                }
                // PlatformBridge.initialized is set by setRuntimeForeground. While it is false,
                // the text is saved and the pending notice is sent before any live reply is tried,
                // and a failing reply is ignored.
                if (!PlatformBridge.initialized) {
                    PlatformBridge.savePendingClipboardText(readClipboardText);
                    PlatformBridge.notifyDartAction("clipboard_changed_pending", null);
                    try {
                        u5.PigeonTask pigeonTask = PlatformBridge.eventListener;
                        if (pigeonTask != null) {
                            pigeonTask.reply(readClipboardText);
                            return;
                        }
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                }
                u5.PigeonTask pigeonTask2 = PlatformBridge.eventListener;
                if (pigeonTask2 == null) {
                    PlatformBridge.savePendingClipboardText(readClipboardText);
                    PlatformBridge.notifyDartAction("clipboard_changed_pending", null);
                    return;
                }
                // Once initialized, and with a listener present, the text is saved as pending only
                // if the reply throws.
                try {
                    pigeonTask2.reply(readClipboardText);
                } catch (Throwable unused2) {
                    PlatformBridge.savePendingClipboardText(readClipboardText);
                    PlatformBridge.notifyDartAction("clipboard_changed_pending", null);
                }
            }
        }
    }
}
