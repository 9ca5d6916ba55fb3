/*
 * Applies one requested delta. F2.b_2.j reads an adjusted offset from the owner's f field, and a
 * null result returns false. Otherwise the owner is given that offset through k, the offset is
 * added to the running OffsetDelta in receiver, the sum is converted through layoutScale into
 * floatRef, and changedRef records whether that value differs noticeably from the requested delta.
 */
package app.gesture;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class OffsetUpdater implements Function1 {
    public final F2.b_2 owner;
    public final ObjectRef receiver;
    public final FloatRef floatRef;
    public final ScrollLogic layoutScale;
    public final BooleanRef changedRef;

    public OffsetUpdater(F2.b_2 owner, ObjectRef receiver, FloatRef floatRef, ScrollLogic layoutScale,
            BooleanRef changedRef) {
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
        // Returning false here leaves all three refs unchanged.
        if (adjusted == null) {
            return Boolean.FALSE;
        }

        owner.k(adjusted);
        ObjectRef refObj = this.receiver;
        OffsetDelta newState = ((OffsetDelta) refObj.element).plus(adjusted);
        refObj.element = newState;

        float adjustedDelta =
                this.layoutScale.toFloat(
                        this.layoutScale.adjust(newState.packedOffset));
        FloatRef floatRef = this.floatRef;
        floatRef.element = adjustedDelta;

        BooleanRef changedRef = this.changedRef;
        // An adjusted value of 10 for a requested delta of 10 gives a negligible difference, so
        // changedRef becomes false.
        changedRef.element = !DeltaMath.isNegligible(adjustedDelta - delta);

        return Boolean.TRUE;
    }
}
