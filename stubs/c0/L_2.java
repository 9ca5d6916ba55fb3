// Stand-in for Compose's PaddingKt modifiers (foundation layout), renamed c0.L_2 by the shrinker.
package c0;

public final class L_2 {
    // padding(start, top, end, bottom)
    public static B0.o h(B0.o modifier, float start, float top, float end, float bottom) {
        return modifier.c(new PaddingElement(start, top, end, bottom));
    }

    // padding(all)
    public static B0.o i(B0.o modifier, float all) {
        return modifier.c(new PaddingElement(all, all, all, all));
    }
}
