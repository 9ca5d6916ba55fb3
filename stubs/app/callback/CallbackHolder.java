// Stand-in for the capture of pigeon's pigeon_newInstance reply lambda: the caller's Result callback.
package app.callback;

public class CallbackHolder {
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackHolder(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
