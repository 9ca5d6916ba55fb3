// Stand-in for the shrinker-merged lambda class I2.e_2 (kind 8: a progress provider returning its Float).
package I2;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final int kind;
    public final Object value;

    public e_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
