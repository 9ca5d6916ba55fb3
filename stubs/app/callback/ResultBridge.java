// Stand-in for webview_flutter_android's empty result callback of a Flutter API call (kind 2: the result is ignored).
package app.callback;

public final class ResultBridge implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ResultBridge(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
