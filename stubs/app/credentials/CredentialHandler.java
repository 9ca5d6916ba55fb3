// Stand-in for the Kotlin lambda (Function1) the credentials play-services provider hands its task listeners.
package app.credentials;

public interface CredentialHandler extends app.functions.Callback {
}
