package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts ShareTargetSheet (kind 0) or StatusCard (kind 1) with the arguments of its last run. */
public final class ComposableRestart implements Function2 {
    public final int kind;
    public final Object[] args;
    public final int changed;

    public ComposableRestart(ShareTargetSheetUiState state, boolean visible, Function0 onDismissRequest,
            Function0 onFullyDismissed, Function1 onPeerClick, Function0 onActionClick, int changed) {
        this.kind = 0;
        this.args = new Object[]{state, visible, onDismissRequest, onFullyDismissed, onPeerClick, onActionClick};
        this.changed = changed;
    }

    public ComposableRestart(String eyebrow, String title, String subtitle, Float progress, boolean sending,
            ShareSheetColors colors, int changed) {
        this.kind = 1;
        this.args = new Object[]{eyebrow, title, subtitle, progress, sending, colors};
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        Object[] a = this.args;
        if (this.kind == 0) {
            ShareSheetComposables.ShareTargetSheet((ShareTargetSheetUiState) a[0], (Boolean) a[1], (Function0) a[2],
                    (Function0) a[3], (Function1) a[4], (Function0) a[5], composer, n0.h_2.x(changed | 1));
        } else {
            ShareSheetComposables.StatusCard((String) a[0], (String) a[1], (String) a[2], (Float) a[3],
                    (Boolean) a[4], (ShareSheetColors) a[5], composer, n0.h_2.x(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
