package app.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.bridge.PlatformBridge;

import u5.CallHandler;
import u5.ChannelCall;
import u5.ChannelResult;

/**
 * Kind 29 serves copynsync/clipboard: readClipboard, writeClipboard (text) and setSharingEnabled
 * (enabled). A write is counted in pendingFiles so ClipboardChangeListener does not echo it back.
 */
public final class MultiHandler implements CallHandler {
    public final int kind;
    public final Object target;

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMethodCall(ChannelCall call, ChannelResult result) {
        switch (call.method) {
            case "readClipboard":
                result.success(PlatformBridge.readClipboardText(null));
                return;
            case "writeClipboard": {
                String text = (String) call.argument("text");
                Context context = PlatformBridge.appContext;
                if (text == null || context == null) {
                    result.success(Boolean.FALSE);
                    return;
                }
                PlatformBridge.pendingFiles.merge(text, 1, Integer::sum);
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("CopyNSync", text));
                result.success(Boolean.TRUE);
                return;
            }
            case "setSharingEnabled":
                PlatformBridge.sharingEnabled = !Boolean.FALSE.equals(call.argument("enabled"));
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
