package app.bridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The sheet's dismiss effect: once the sheet is no longer visible it is hidden, and if it had been
 * shown, onFullyDismissed runs once.
 */
public final class SheetDismissEffect implements Function2 {
    public final boolean visible;
    public final k0.L0_2 sheetState;
    public final Function0 onFullyDismissed;
    public final n0.T_2 hasShown;

    public SheetDismissEffect(boolean visible, k0.L0_2 sheetState, Function0 onFullyDismissed, n0.T_2 hasShown,
            Continuation continuation) {
        this.visible = visible;
        this.sheetState = sheetState;
        this.onFullyDismissed = onFullyDismissed;
        this.hasShown = hasShown;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (!visible) {
            if (sheetState.c() != k0.M0_2.Hidden) {
                sheetState.hide((Continuation) continuation);
            }
            if (Boolean.TRUE.equals(hasShown.getValue())) {
                hasShown.setValue(Boolean.FALSE);
                onFullyDismissed.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
