/*
 * Wraps one of two composable calls as a Function2 so it can be invoked later with a composer.
 * Kind 0 calls ShareSheetComposables.HeroCard with three strings and a ShareSheetColors. Any other
 * kind calls k0.u_2.b with the four stored objects cast to its parameter types.
 */
package app.bridge;

import k0.A0_2;
import k0.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.d_2;

public final class ShareSheetSlot implements Function2 {
    public final int kind;
    public final Object first;
    public final Object sheetState;
    public final Object sheetContent;
    public final Object fourth;

    public ShareSheetSlot(Object first, Object sheetState, Object sheetContent, Object fourth, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.sheetState = sheetState;
        this.sheetContent = sheetContent;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts depend on the kind given at construction: a kind 0 slot must hold Strings in
        // its first three fields, despite the sheetState and sheetContent names.
        switch (this.kind) {
            case 0:
                n0.o composer = (n0.o) composerObj;
                ((Integer) changedObj).intValue();
                ShareSheetComposables.HeroCard((String) this.first, (String) this.sheetState, (String) this.sheetContent, (ShareSheetColors) this.fourth, composer, n0.h_2.x(1));
                return Unit.INSTANCE;
            default:
                n0.o composer2 = (n0.o) composerObj;
                ((Integer) changedObj).intValue();
                k0.u_2.b((k0.k_2) this.first, (A0_2) this.sheetState, (f1_2) this.sheetContent, (d_2) this.fourth, composer2, n0.h_2.x(3073));
                return Unit.INSTANCE;
        }
    }
}
