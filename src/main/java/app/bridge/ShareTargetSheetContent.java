package app.bridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The sheet's show effect: when the sheet becomes visible it is shown and hasShown is set. */
public final class ShareTargetSheetContent implements Function2 {
    public final boolean visible;
    public final k0.L0_2 sheetState;
    public final n0.T_2 hasShown;

    public ShareTargetSheetContent(boolean visible, k0.L0_2 sheetState, n0.T_2 hasShown, Continuation continuation) {
        this.visible = visible;
        this.sheetState = sheetState;
        this.hasShown = hasShown;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (visible) {
            sheetState.show((Continuation) continuation);
            hasShown.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
