package app.stream;

import android.content.Context;
import android.net.ConnectivityManager;

import app.bridge.NetworkStateCallback;
import app.bridge.PlatformBridge;

/**
 * Kind 14: the copynsync/file_ingress_stream_events stream (shared URI chunks). Kind 13: the
 * copynsync/network_events stream; network changes reach the listener.
 */
public final class StreamEventEncoder implements k.StreamHandler {
    public final int kind;
    public NetworkStateCallback networkCallback;

    public StreamEventEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onListen(Object arguments, u5.g events) {
        if (this.kind == 14) {
            PlatformBridge.INSTANCE.setSharedStreamListener(events);
            return;
        }
        PlatformBridge.INSTANCE.setClipboardListener(events);
        Context context = PlatformBridge.appContext;
        if (context != null && networkCallback == null) {
            networkCallback = new NetworkStateCallback();
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        if (this.kind == 14) {
            PlatformBridge.INSTANCE.setSharedStreamListener(null);
            return;
        }
        PlatformBridge.INSTANCE.setClipboardListener(null);
        Context context = PlatformBridge.appContext;
        if (context != null && networkCallback != null) {
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        networkCallback = null;
    }
}
