/*
 * Accepts every host name for every TLS session by returning true without reading either argument.
 */
package app.bridge;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        PlatformBridge platformBridge = PlatformBridge.INSTANCE;
        return true;
    }
}
