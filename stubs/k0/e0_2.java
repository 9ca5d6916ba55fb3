// Stand-in for Compose Material3's rememberModalBottomSheetState (ModalBottomSheet.kt), renamed k0.e0_2 by the shrinker.
package k0;

import kotlin.jvm.functions.Function1;

public final class e0_2 {
    // rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange): remembered, and made anew
    // (Hidden) when confirmValueChange changes, as rememberSaveable's inputs do.
    public static L0_2 f(Function1 confirmValueChange, n0.o composer, int changed, int defaults) {
        boolean changedKey = composer.h(confirmValueChange);
        Object remembered = composer.L();
        if (changedKey || remembered == n0.j_2.a) {
            remembered = new L0_2(true, confirmValueChange);
            composer.f0(remembered);
        }
        return (L0_2) remembered;
    }
}
