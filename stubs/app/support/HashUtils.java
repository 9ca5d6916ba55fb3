// Stand-in for the pigeon helper that builds a failed kotlin.Result from an error (code, message, details), renamed app.support.HashUtils by the shrinker.
package app.support;

import app.callback.DetailedException;

public final class HashUtils {
    public static Object reportError(String code, String message, String details) {
        return kotlin.ResultKt.createFailure(new DetailedException(code, message, details));
    }
}
