// Stand-in for Compose's foundation modifiers (background, clickable, verticalScroll), renamed Y.y_2 by the shrinker.
package Y;

import kotlin.jvm.functions.Function0;

public final class y_2 {
    // background(color, shape)
    public static B0.o d(B0.o modifier, long color, f0.d_2 shape) {
        return modifier.c(new BackgroundElement(color, shape));
    }

    // clickable(enabled, onClick)
    public static B0.o f(B0.o modifier, boolean enabled, Function0 onClick) {
        return modifier.c(new ClickableModifier(enabled, onClick));
    }

    // verticalScroll(state)
    public static B0.o i(B0.o modifier, s0_2 state) {
        return modifier.c(new ScrollElement(state, true));
    }
}
