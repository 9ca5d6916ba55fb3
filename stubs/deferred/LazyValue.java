// Stand-in for a library lazily built value: factory makes the result from the owner and its set value.
package deferred;

public class LazyValue {
    public final Factory factory;
    public Object value;

    public LazyValue(Factory factory) {
        this.factory = factory;
    }

    public interface Factory {
        Object create(LazyValue owner, Object value);
    }
}
