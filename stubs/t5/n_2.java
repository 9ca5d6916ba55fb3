// Stand-in for Flutter's MethodChannel.Result as the shrinker renamed it (c = success, b = error).
package t5;

public interface n_2 extends PluginResult {
    default void c(Object result) {
        success(result);
    }

    default void b(String errorCode, String errorMessage, Object errorDetails) {
        error(errorCode, errorMessage, errorDetails);
    }
}
