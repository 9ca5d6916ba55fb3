package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 0: the body of a section card, its text in the body style. */
public final class SectionContent implements Function3 {
    public final ShareSheetColors colors;
    public final int kind;
    public final String text;

    public SectionContent(ShareSheetColors colors, int kind, String text) {
        this.colors = colors;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        i1.K_2 bodyStyle = ((k0.f1_2) composer.j(k0.h1_2.a)).k;
        k0.S0_2.b(text, null, colors.ink, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
