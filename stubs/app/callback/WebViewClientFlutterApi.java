// Stand-in for webview_flutter_android's pigeon PigeonApiWebViewClient: the API bound to its registrar.
package app.callback;

public class WebViewClientFlutterApi {
    public final PigeonRegistrar registrar;

    public WebViewClientFlutterApi(PigeonRegistrar registrar) {
        this.registrar = registrar;
    }
}
