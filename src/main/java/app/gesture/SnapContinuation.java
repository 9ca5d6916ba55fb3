/*
 * Keeps owner, refs, density and state for a suspended F2.b_2.b call between resumptions;
 * invokeSuspend stores the resumed value, sets the top bit of labelBits and calls F2.b_2.b again
 * with this continuation so it can continue from its saved fields.
 */
package app.gesture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SnapContinuation extends ContinuationImpl {

    public F2.b_2 owner;
    public ObjectRef state;
    public FloatRef floatRef;
    public ScrollLogic density;
    public ObjectRef stateRef;
    public Object resultValue;
    public int labelBits;

    public SnapContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return F2.b_2.b(null, null, null, null, null, 0L, this);
    }
}
