package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The sheet's show effect: when the sheet becomes visible it is shown and hasShown is set. */
public final class ShareTargetSheetContent implements Function2 {
    public final boolean visible;
    public final k0.L0_2 sheetState;
    public final n0.T_2 hasShown;

    public ShareTargetSheetContent(boolean visible, k0.L0_2 sheetState, n0.T_2 hasShown, P5.d_2 continuation) {
        this.visible = visible;
        this.sheetState = sheetState;
        this.hasShown = hasShown;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (visible) {
            sheetState.show((P5.d_2) continuation);
            hasShown.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
