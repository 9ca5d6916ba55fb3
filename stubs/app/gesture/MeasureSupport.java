// Stand-in for Compose foundation's lazy-layout awaitMeasure (suspend): the stand-in has no pending measure pass, so it completes at once.
package app.gesture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MeasureSupport {
    public static Object awaitMeasure(S0.y_2 state, S0.i_2 result, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
