package app.gesture;

/**
 * Resuming stores the result, sets the sign bit of labelBits and re-enters awaitMeasure with this
 * object.
 */
public final class MeasureContinuation extends R5.c_2 {
    public S0.y_2 layoutState;
    public S0.i_2 measureResult;
    public Object resultValue;
    public int labelBits;

    public MeasureContinuation(P5.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object i(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return MeasureSupport.awaitMeasure(null, null, this);
    }
}
