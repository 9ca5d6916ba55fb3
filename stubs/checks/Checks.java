// Stand-in for the Kotlin error(message) precondition (throws IllegalStateException), renamed checks.Checks by the shrinker.
package checks;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
