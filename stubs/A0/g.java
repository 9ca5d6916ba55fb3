// Stand-in for the shrinker-merged factory lambda class A0.g (kind 9: rememberScrollState's initial ScrollState(0)).
package A0;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new Y.s0_2(0);
    }
}
