// Stand-in for kotlin.coroutines.CoroutineContext, renamed P5.i_2 by the shrinker.
package P5;

public interface i_2 extends kotlin.coroutines.CoroutineContext {
}
