// Stand-in for kotlin.Pair, renamed core.KeyValue by the shrinker (is a K5.h_2).
package core;

public class KeyValue<A, B> extends K5.h_2<A, B> {
    public KeyValue(A first, B second) {
        super(first, second);
    }
}
