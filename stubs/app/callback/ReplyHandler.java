// Stand-in for webview_flutter_android's pigeon reply lambdas: kind 25 WebViewClient.onReceivedClientCertRequest,
// kind 26 WebViewClient.requestLoading. An error triple or a missing reply fails the callback's Result.
package app.callback;

import app.results.ResultReporting;

import java.util.List;

public final class ReplyHandler implements app.channel.MessageReply {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public ReplyHandler(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onNewInstanceMessage(Object response) {
        String method = kind == 25 ? "onReceivedClientCertRequest" : "requestLoading";
        if (!(response instanceof List)) {
            ResultReporting.reportChannelError(callback, "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method + "'.",
                    "", "WebViewClient");
            return;
        }
        List list = (List) response;
        if (list.size() > 1) {
            ResultReporting.reportError(new DetailedException((String) list.get(0), (String) list.get(1), (String) list.get(2)),
                    "WebViewClient", callback);
        } else {
            callback.invoke(new K5.k_2(kotlin.Unit.INSTANCE));
        }
    }
}
