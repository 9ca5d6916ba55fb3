// Stand-in for the Kotlin lambdas (Function1) of the credentials play-services provider's success listeners.
package app.credentials;

public interface CredentialCallback extends app.functions.Callback {
}
