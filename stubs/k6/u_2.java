// Stand-in for kotlinx.coroutines.CoroutineScope, renamed k6.u_2 by the shrinker.
package k6;

public interface u_2 {
    kotlin.coroutines.CoroutineContext getCoroutineContext();
}
