// Stand-in for webview_flutter_android's pigeon ProxyApiRegistrar: messenger, instance manager and codec.
package app.callback;

public class PigeonRegistrar {
    public final A5.B_2 binaryMessenger;
    public final InstanceManager instanceManager = new InstanceManager();
    public final InstanceStore instanceStore = instanceManager;

    public PigeonRegistrar(A5.B_2 binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public app.messaging.Codec getCodec() {
        return app.messaging.ObjectCodec.INSTANCE;
    }
}
