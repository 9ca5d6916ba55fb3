package app.updates;

import app.bridge.PlatformBridge;

/** Kind 14: the copynsync/app_update_events stream; update download progress reaches the listener. */
public final class UpdateEventEncoder implements k.StreamHandler {
    public final int kind;

    public UpdateEventEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onListen(Object arguments, u5.g events) {
        PlatformBridge.INSTANCE.setDownloadProgressListener(events);
    }

    @Override
    public final void onCancel(Object arguments) {
        PlatformBridge.INSTANCE.setDownloadProgressListener(null);
    }
}
