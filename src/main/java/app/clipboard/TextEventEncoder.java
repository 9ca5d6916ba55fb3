package app.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import app.bridge.ClipboardChangeListener;
import app.bridge.PlatformBridge;

/** Kind 13: the copynsync/clipboard_events stream; clipboard changes reach the listener. */
public final class TextEventEncoder implements k.StreamHandler {
    public final int kind;
    public ClipboardChangeListener clipListener;

    public TextEventEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onListen(Object arguments, u5.g events) {
        PlatformBridge.eventListener = events;
        Context context = PlatformBridge.appContext;
        if (context != null && clipListener == null) {
            clipListener = new ClipboardChangeListener();
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(clipListener);
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        PlatformBridge.eventListener = null;
        Context context = PlatformBridge.appContext;
        if (context != null && clipListener != null) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        }
        clipListener = null;
    }
}
