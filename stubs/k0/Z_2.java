// Stand-in for Compose Material3's "expand the sheet" coroutine lambda (drag handle action), renamed k0.Z_2 by the shrinker.
package k0;

import kotlin.jvm.functions.Function2;

public final class Z_2 implements Function2 {
    public final L0_2 sheetState;

    public Z_2(L0_2 sheetState, P5.d_2 completion) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return sheetState.expand((P5.d_2) continuation);
    }
}
