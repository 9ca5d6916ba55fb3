// Stand-in for the shrinker-merged composable lambda class Y.I_2 (kind 1: a button label Text).
package Y;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class I_2 implements Function3 {
    public final int kind;
    public final Object text;

    public I_2(int kind, Object text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object rowScope, Object composerObj, Object changed) {
        // Ignores kind and rowScope: every instance draws text as a label.
        n0.o composer = (n0.o) composerObj;
        i1.K_2 style = ((k0.f1_2) composer.j(k0.h1_2.a)).m;
        k0.S0_2.b((String) text, null, 16L, 0x7fc00000L, 0x7fc00000L, 0x7fc00000L, 1, true, Integer.MAX_VALUE, 1,
                style, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
