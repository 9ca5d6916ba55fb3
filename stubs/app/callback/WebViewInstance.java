// Stand-in for webview_flutter_android's WebViewClient implementation (the native instance registered with pigeon).
package app.callback;

public class WebViewInstance extends android.webkit.WebViewClient {
    public final WebViewClientFlutterApi api;

    public WebViewInstance(WebViewClientFlutterApi api) {
        this.api = api;
    }
}
