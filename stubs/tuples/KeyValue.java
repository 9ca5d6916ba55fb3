// Stand-in for kotlin.Pair, renamed tuples.KeyValue by the shrinker (is a K5.h_2).
package tuples;

public class KeyValue<A, B> extends K5.h_2<A, B> {
    public KeyValue(A first, B second) {
        super(first, second);
    }
}
