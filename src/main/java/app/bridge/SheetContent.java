package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The themed sheet: a modal bottom sheet whose body is ShareSheetContent kind 1. */
public final class SheetContent implements Function2 {
    public final ShareSheetColors colors;
    public final ShareTargetSheetUiState state;
    public final Function0 onDismissRequest;
    public final k0.L0_2 sheetState;
    public final Function1 onPeerClick;
    public final Function0 onActionClick;

    public SheetContent(ShareSheetColors colors, ShareTargetSheetUiState state, Function0 onDismissRequest,
            k0.L0_2 sheetState, Function1 onPeerClick, Function0 onActionClick) {
        this.colors = colors;
        this.state = state;
        this.onDismissRequest = onDismissRequest;
        this.sheetState = sheetState;
        this.onPeerClick = onPeerClick;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        if (composer.O(((Integer) changedObj) & 1, (((Integer) changedObj) & 3) != 2)) {
            k0.ModalBottomSheetKt.ModalBottomSheet(onDismissRequest, sheetState, colors.canvas,
                    new ShareSheetContent(state, colors, onPeerClick, onActionClick), composer, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
