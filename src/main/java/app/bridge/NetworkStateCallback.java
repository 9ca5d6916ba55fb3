/*
 * Network callback that turns connectivity changes into PlatformBridge.notifyClipboardEnabled
 * calls. Capability updates report whether the network has both internet and validation, and
 * losing the network always reports false.
 */
package app.bridge;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // 12 is NET_CAPABILITY_INTERNET, 16 is NET_CAPABILITY_VALIDATED
        boolean hasInternet = networkCapabilities.hasCapability(12);
        boolean isValidated = networkCapabilities.hasCapability(16);
        boolean wasEnabled = Intrinsics.areEqual(PlatformBridge.lastClipboardEnabled, Boolean.TRUE);
        boolean isUsable = hasInternet && isValidated;
        // Returns early only when there is no internet and the last state was not TRUE. So a
        // network with internet always notifies, passing false if it is unvalidated, and dropping
        // internet notifies false only when the last state was TRUE.
        if (!isUsable && !(wasEnabled && !hasInternet) && !hasInternet) {
            return;
        }
        PlatformBridge.notifyClipboardEnabled(isUsable);
    }

    @Override
    public final void onLost(Network network) {
        PlatformBridge.notifyClipboardEnabled(false);
    }
}
