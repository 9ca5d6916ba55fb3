/*
 * Keeps layout state and measure result for a suspended MeasureSupport.awaitMeasure call;
 * invokeSuspend stores the resumed value, sets the top bit of labelBits and reenters awaitMeasure
 * with this continuation.
 */
package app.gesture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {
    public S0.y_2 layoutState;
    public S0.i_2 measureResult;
    public Object resultValue;
    public int labelBits;

    public MeasureContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return MeasureSupport.awaitMeasure(null, null, this);
    }
}
