package app.service;

import app.bridge.PlatformBridge;

/** The copynsync/android_service_events stream: actions sent with notifyDartAction reach the listener. */
public final class ServiceEventEncoder implements k.StreamHandler {
    @Override
    public final void onListen(Object arguments, u5.g events) {
        PlatformBridge.INSTANCE.setActionListener(events);
    }

    @Override
    public final void onCancel(Object arguments) {
        PlatformBridge.INSTANCE.setActionListener(null);
    }
}
