// Stand-in for kotlin.Result (boxed; field x holds the value or a kotlin.Result.Failure), renamed K5.k_2 by the shrinker.
package K5;

public class k_2 {
    public final Object x;

    public k_2(Object x) {
        this.x = x;
    }

    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
