// Stand-in for the pigeon instance manager's addDartCreatedInstance (webview_flutter_android), as app.callback names it.
package app.callback;

public interface InstanceStore {
    void add(Long identifier, Object instance);
}
