package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts PeerRow with the arguments of its last run. */
public final class PeerRowRecompose implements Function2 {
    public final NativePeer peer;
    public final boolean enabled;
    public final ShareSheetColors colors;
    public final Function0 onClick;
    public final int changed;

    public PeerRowRecompose(NativePeer peer, boolean enabled, ShareSheetColors colors, Function0 onClick, int changed) {
        this.peer = peer;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ShareSheetComposables.PeerRow(peer, enabled, colors, onClick, (n0.o) composer, n0.h_2.x(changed | 1));
        return Unit.INSTANCE;
    }
}
