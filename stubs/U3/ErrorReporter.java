// Stand-in for kotlin.ResultKt.createFailure (the failure a discarded runCatching yields), renamed U3.ErrorReporter by the shrinker.
package U3;

public final class ErrorReporter {
    public static Object report(Throwable error) {
        return new K5.j_2(error);
    }
}
