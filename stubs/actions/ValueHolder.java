// Stand-in for a library holder of one value (Kotlin's Ref.ObjectRef shape), read by ChannelWorker kind 16.
package actions;

public class ValueHolder {
    public Object value;
}
