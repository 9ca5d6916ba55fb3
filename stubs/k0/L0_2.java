// Stand-in for Compose Material3's SheetState (modal bottom sheet), renamed k0.L0_2 by the shrinker.
package k0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class L0_2 {
    public final boolean skipPartiallyExpanded;
    public final AnchoredDraggableState d;
    public final n0.d0_2 value;

    public L0_2(boolean skipPartiallyExpanded, Function1 confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.d = new AnchoredDraggableState(confirmValueChange);
        this.value = n0.h_2.q(M0_2.Hidden);
    }

    // currentValue
    public M0_2 c() {
        return (M0_2) value.getValue();
    }

    public boolean isVisible() {
        return c() != M0_2.Hidden;
    }

    // The suspend functions below finish at once (no animation) and return Unit.
    public Object show(Continuation continuation) {
        value.setValue(skipPartiallyExpanded ? M0_2.Expanded : M0_2.PartiallyExpanded);
        return Unit.INSTANCE;
    }

    public Object hide(Continuation continuation) {
        value.setValue(M0_2.Hidden);
        return Unit.INSTANCE;
    }

    public Object expand(Continuation continuation) {
        value.setValue(M0_2.Expanded);
        return Unit.INSTANCE;
    }
}
