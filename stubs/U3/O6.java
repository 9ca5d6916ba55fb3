// Stand-in for Kotlin's kotlin.io.closeFinally (use { } helper), renamed U3.O6 by the shrinker.
package U3;

public final class O6 {
    public static void a(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
