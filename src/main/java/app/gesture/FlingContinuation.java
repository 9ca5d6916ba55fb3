/*
 * Keeps the locals of a suspended F2.b_2.a call between resumptions; invokeSuspend stores the
 * resumed result, sets the top bit of labelBits and calls F2.b_2.a again with this continuation so
 * it can continue from the saved state.
 */
package app.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.FloatRef;

public final class FlingContinuation extends ContinuationImpl {

    public ScrollLogic scrollLogic;
    public FloatRef deltaRef;
    public float delta;
    public Object lastInput;
    public int labelBits;
    public final F2.b_2 owner;

    public FlingContinuation(F2.b_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.labelBits |= Integer.MIN_VALUE;
        return F2.b_2.a(this.owner, null, null, 0.0f, 0.0f, this);
    }
}
