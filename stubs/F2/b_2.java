// Stand-in for Compose's MouseWheelScrollingLogic (foundation gestures), renamed F2.b_2 by the shrinker.
package F2;

import app.gesture.OffsetDelta;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    // The queue of pending wheel deltas.
    public final m6.c_2 f = new m6.c_2();
    public final ArrayList tracked = new ArrayList();

    // dispatchMouseWheelScroll (suspend): with no animation clock here, the delta and every queued one are
    // taken at once.
    public static Object a(b_2 owner, app.gesture.ScrollLogic logic, OffsetDelta delta, float threshold, float speed,
            Continuation continuation) {
        if (delta != null) {
            owner.k(delta);
        }
        OffsetDelta next;
        while ((next = j(owner.f)) != null) {
            owner.k(next);
        }
        return Unit.INSTANCE;
    }

    // animateMouseWheelScroll (suspend): finishes at once.
    public static Object b(b_2 owner, app.gesture.ScrollLogic logic, OffsetDelta delta, Function1 onFrame,
            Function0 shouldCancel, long durationMillis, Continuation continuation) {
        return Unit.INSTANCE;
    }

    // sumOrNull: all queued deltas added up, or null when none is queued.
    public static OffsetDelta j(m6.c_2 channel) {
        OffsetDelta sum = null;
        Object item;
        while ((item = channel.a()) != null) {
            sum = sum == null ? (OffsetDelta) item : sum.plus((OffsetDelta) item);
        }
        return sum;
    }

    // trackVelocity
    public void k(OffsetDelta delta) {
        tracked.add(delta);
    }
}
