package app.gesture;

import kotlin.jvm.functions.Function1;

/**
 * Applies one pending adjustment per delta and reports through the three refs.
 */
public final class OffsetUpdater implements Function1 {
    public final F2.b_2 owner;
    public final a6.u_2 receiver;
    public final a6.r_2 floatRef;
    public final ScrollLogic layoutScale;
    public final a6.q_2 changedRef;

    public OffsetUpdater(F2.b_2 owner, a6.u_2 receiver, a6.r_2 floatRef, ScrollLogic layoutScale,
            a6.q_2 changedRef) {
        this.owner = owner;
        this.receiver = receiver;
        this.floatRef = floatRef;
        this.layoutScale = layoutScale;
        this.changedRef = changedRef;
    }

    @Override
    public final Object invoke(Object value) {
        float delta = (Float) value;
        F2.b_2 owner = this.owner;
        OffsetDelta adjusted = F2.b_2.j((m6.c_2) owner.f);
        // Returns FALSE with every ref left untouched when there is no pending adjustment.
        if (adjusted == null) {
            return Boolean.FALSE;
        }

        owner.k(adjusted);
        a6.u_2 refObj = this.receiver;
        OffsetDelta newState = ((OffsetDelta) refObj.x).plus(adjusted);
        refObj.x = newState;

        float adjustedDelta =
                this.layoutScale.toFloat(
                        this.layoutScale.adjust(newState.packedOffset));
        a6.r_2 floatRef = this.floatRef;
        floatRef.x = adjustedDelta;

        a6.q_2 changedRef = this.changedRef;
        // True when the value after adjustment differs more than negligibly from the requested
        // delta.
        changedRef.x = !DeltaMath.isNegligible(adjustedDelta - delta);

        return Boolean.TRUE;
    }
}
