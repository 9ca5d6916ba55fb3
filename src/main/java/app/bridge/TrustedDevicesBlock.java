package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: the pill of the trusted devices header, "ready of total ready". Kind 1 restarts
 * TrustedDevicesHeader with the arguments of its last run.
 */
public final class TrustedDevicesBlock implements Function2 {
    public final int kind;
    public final int totalCount;
    public final int readyCount;
    public final ShareSheetColors colors;
    public final int changed;

    public TrustedDevicesBlock(int totalCount, int readyCount, ShareSheetColors colors) {
        this.kind = 0;
        this.totalCount = totalCount;
        this.readyCount = readyCount;
        this.colors = colors;
        this.changed = 0;
    }

    public TrustedDevicesBlock(int totalCount, int readyCount, ShareSheetColors colors, int changed) {
        this.kind = 1;
        this.totalCount = totalCount;
        this.readyCount = readyCount;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        if (kind == 1) {
            ShareSheetComposables.TrustedDevicesHeader(totalCount, readyCount, colors, composer, n0.h_2.x(changed | 1));
            return Unit.INSTANCE;
        }
        i1.K_2 labelStyle = ((k0.f1_2) composer.j(k0.h1_2.a)).o;
        k0.S0_2.b(readyCount + " of " + totalCount + " ready", null, colors.ink, 0L, 0L, 0L, 0, false, 0, 0,
                labelStyle, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
