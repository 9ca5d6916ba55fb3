// Stand-in for Compose Material3's "dismiss the tooltip" coroutine lambda, renamed l0.x_2 by the shrinker.
package l0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class x_2 implements Function2 {
    public final k0.e1_2 state;

    public x_2(k0.e1_2 state, Continuation completion) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.dismiss();
        return Unit.INSTANCE;
    }
}
