// Stand-in for a library holder of a deferred action (its action is run by ChannelWorker kind 15).
package actions;

public class ActionHolder {
    public final kotlin.jvm.functions.Function0 action;

    public ActionHolder(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
