// Stand-in for androidx.credentials' ClearCredentialException (type and message), as credential.ClearCredentialError.
package credential;

public class ClearCredentialError extends Exception {
    public final String type;

    public ClearCredentialError(String type, String message) {
        super(message);
        this.type = type;
    }
}
