// Stand-in for kotlin.coroutines.Continuation, renamed P5.d_2 by the shrinker.
package P5;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
