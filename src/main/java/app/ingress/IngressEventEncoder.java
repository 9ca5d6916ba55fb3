package app.ingress;

import app.bridge.PlatformBridge;

/**
 * Kind 14: the copynsync/file_ingress_events stream. Kind 13: the
 * copynsync/file_ingress_receive_events stream (direct transfer stages).
 */
public final class IngressEventEncoder implements k.StreamHandler {
    public final int kind;

    public IngressEventEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onListen(Object arguments, u5.g events) {
        if (this.kind == 14) {
            PlatformBridge.clipboardEventListener = events;
        } else {
            PlatformBridge.INSTANCE.setSharedUriListener(events);
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        if (this.kind == 14) {
            PlatformBridge.clipboardEventListener = null;
        } else {
            PlatformBridge.INSTANCE.setSharedUriListener(null);
        }
    }
}
