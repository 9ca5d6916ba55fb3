// Stand-in for androidx.credentials' CredentialProviderPlayServicesImpl (its R8 success-listener bridge).
package androidx.credentials.playservices;

import app.credentials.CredentialHandler;

public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(CredentialHandler handler, Object value) {
        handler.invoke(value);
    }
}
