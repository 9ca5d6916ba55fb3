// Stand-in for androidx.credentials' GetCredentialUnsupportedException, as credential.CredentialError.
package credential;

public class CredentialError extends Exception {
    public final String type = "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION";

    public CredentialError(String message) {
        super(message);
    }
}
