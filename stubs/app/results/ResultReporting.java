// Stand-in for pigeon's failure reporting: hands the callback a failed kotlin Result (K5.k_2 holding a kotlin.Result.Failure).
package app.results;

public final class ResultReporting {
    private ResultReporting() {
    }

    public static void reportError(Throwable error, String apiName, kotlin.jvm.functions.Function1 callback) {
        callback.invoke(new K5.k_2(kotlin.ResultKt.createFailure(error)));
    }

    // createConnectionError(channelName): code "channel-error", message naming the channel, details "".
    public static void reportChannelError(kotlin.jvm.functions.Function1 callback, String code, String message, String details, String apiName) {
        reportError(new app.callback.DetailedException(code, message, details), apiName, callback);
    }
}
