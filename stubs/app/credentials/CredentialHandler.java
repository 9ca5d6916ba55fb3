// Stand-in for the Kotlin lambda (Function1) the credentials play-services provider hands its task listeners.
package app.credentials;

import kotlin.jvm.functions.Function1;

public interface CredentialHandler extends Function1 {
}
