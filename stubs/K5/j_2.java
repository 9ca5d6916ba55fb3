// Stand-in for kotlin.Result.Failure (a failed result's boxed value), renamed K5.j_2 by the shrinker.
package K5;

public final class j_2 implements java.io.Serializable {
    public final Throwable exception;

    public j_2(Throwable exception) {
        this.exception = exception;
    }
}
