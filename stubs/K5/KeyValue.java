// Stand-in for kotlin.Pair, renamed K5.KeyValue by the shrinker (is a K5.h_2).
package K5;

public class KeyValue<A, B> extends h_2<A, B> {
    public KeyValue(A first, B second) {
        super(first, second);
    }
}
