/*
 * Maps each delta through the state's x function, sets the Z flag when the result is positive and
 * the d0 flag when it is negative, and returns that result.
 */
package app.gesture;

public final class DirectionTracker implements DeltaHandler {

    public final r.f0_2 directionState;

    public DirectionTracker(r.f0_2 directionState) {
        this.directionState = directionState;
    }

    @Override
    public final float updateDirectionFlags(float delta) {
        // A NaN delta returns zero and leaves both flags untouched.
        if (Float.isNaN(delta)) {
            return 0.0f;
        }
        r.f0_2 state = this.directionState;
        float deltaVal = ((Number) ((F.f_2) state.x).invoke(delta)).floatValue();
        ((n0.d0_2) state.Z).setValue(deltaVal > 0.0f);
        ((n0.d0_2) state.d0).setValue(deltaVal < 0.0f);
        return deltaVal;
    }
}
