// Stand-in for kotlin.Result (boxed), renamed app.result.ResultBox by the shrinker (is a K5.k_2).
package app.result;

public final class ResultBox extends K5.k_2 {
    public ResultBox(Object x) {
        super(x);
    }
}
