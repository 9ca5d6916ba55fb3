package app.bridge;

/** The themed sheet: a modal bottom sheet whose body is ShareSheetContent kind 1. */
public final class SheetContent implements Z5.e_2 {
    public final ShareSheetColors colors;
    public final ShareTargetSheetUiState state;
    public final Z5.a_2 onDismissRequest;
    public final k0.L0_2 sheetState;
    public final Z5.c_2 onPeerClick;
    public final Z5.a_2 onActionClick;

    public SheetContent(ShareSheetColors colors, ShareTargetSheetUiState state, Z5.a_2 onDismissRequest,
            k0.L0_2 sheetState, Z5.c_2 onPeerClick, Z5.a_2 onActionClick) {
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
        return K5.p_2.a;
    }
}
