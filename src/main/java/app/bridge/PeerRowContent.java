package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A peer row's body: the device's display name, its platform and its status. */
public final class PeerRowContent implements Function3 {
    public final long badgeColor;
    public final NativePeer peer;
    public final ShareSheetColors colors;
    public final long statusColor;
    public final String status;

    public PeerRowContent(long badgeColor, NativePeer peer, ShareSheetColors colors, long statusColor, String status) {
        this.badgeColor = badgeColor;
        this.peer = peer;
        this.colors = colors;
        this.statusColor = statusColor;
        this.status = status;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        k0.f1_2 typography = (k0.f1_2) composer.j(k0.h1_2.a);
        k0.S0_2.b(peer.displayName, null, colors.ink, 0L, 0L, 0L, 0, false, 0, 0, typography.g, composer, 0, 0, 131066);
        k0.S0_2.b(peer.platform, null, colors.mutedInk, 0L, 0L, 0L, 0, false, 0, 0, typography.k, composer, 0, 0, 131066);
        k0.S0_2.b(status, null, colors.accentNight, 0L, 0L, 0L, 0, false, 0, 0, typography.o, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
