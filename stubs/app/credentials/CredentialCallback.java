// Stand-in for the Kotlin lambdas (Function1) of the credentials play-services provider's success listeners.
package app.credentials;

import kotlin.jvm.functions.Function1;

public interface CredentialCallback extends Function1 {
}
