// Stand-in for kotlinx.coroutines' launch (BuildersKt), renamed k6.x_2 by the shrinker; starts a k6.StandaloneCoroutine.
package k6;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class x_2 {
    // Mask bits as Kotlin's launch$default: 1 context, 2 start.
    public static StandaloneCoroutine p(u_2 scope, CoroutineContext context, w_2 start, Function2 block, int mask) {
        CoroutineContext combined = scope.getCoroutineContext();
        if ((mask & 1) == 0 && context != null) {
            combined = combined.plus(context);
        }
        if ((mask & 2) != 0 || start == null) {
            start = w_2.DEFAULT;
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(combined);
        coroutine.start(start, block);
        return coroutine;
    }
}
