/*
 * Trust manager that accepts a server only when the SHA-256 digest of its first certificate,
 * joined into a string, equals the fingerprint given at construction. getAcceptedIssuers returns
 * an empty array.
 */
package app.bridge;

import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import app.gesture.ItemTransform;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedCertificateTrustManager implements X509TrustManager {
    public final String expectedFingerprint;

    public PinnedCertificateTrustManager(String expectedFingerprint) {
        this.expectedFingerprint = expectedFingerprint;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        try {
            if (certificates != null) {
                // Only certificates[0] is pinned. A null array, an empty array or a null first
                // entry all fall through to the missing-certificate exception.
                if ((certificates.length == 0 ? null : certificates[0]) != null) {
                    PlatformBridge platformBridge = PlatformBridge.INSTANCE;
                    byte[] encoded = certificates[0].getEncoded();
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
                    // Each digest byte is formatted by ItemTransform(4) and joined with no
                    // separator, prefix or postfix; limit -1 means no truncation. The match is
                    // exact, case-sensitive string equality.
                    if (!Intrinsics.areEqual(ArraysKt.joinToString(digest, "", "", "", -1, "...", new ItemTransform(4)), this.expectedFingerprint)) {
                        throw new CertificateException("Peer certificate fingerprint mismatch.");
                    }
                    return;
                }
            }
            throw new CertificateException("Missing server certificate.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Rethrows any throwable unchanged, including checked ones the interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
