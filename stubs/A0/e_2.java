// Stand-in for the shrinker-merged lambda class A0.e_2 (kind 8: calls a callback with a bound argument, e.g. onPeerClick(peer)).
package A0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e_2 implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final Object argument;

    public e_2(Function1 callback, int kind, Object argument) {
        this.callback = callback;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        callback.invoke(argument);
        return Unit.INSTANCE;
    }
}
