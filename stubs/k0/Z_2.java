// Stand-in for Compose Material3's "expand the sheet" coroutine lambda (drag handle action), renamed k0.Z_2 by the shrinker.
package k0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class Z_2 implements Function2 {
    public final L0_2 sheetState;

    public Z_2(L0_2 sheetState, Continuation completion) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return sheetState.expand((Continuation) continuation);
    }
}
