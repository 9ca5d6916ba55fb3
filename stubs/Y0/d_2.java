// Stand-in for Jetpack Compose's ComposeUiNode setters (SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash), renamed Y0.d_2 by the shrinker.
package Y0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object value) {
        node.Node node = (node.Node) target;
        // Only stores each value; Compose's node setters also rebuild the modifier chain and
        // request layout.
        switch (kind) {
            case 0:
                node.modifier = (B0.o) value;
                break;
            case 1:
                node.locals = (n0.h0_2) value;
                break;
            case 2:
                node.measurePolicy = value;
                break;
            default:
                node.compositeKeyHash = (Integer) value;
                break;
        }
        return Unit.INSTANCE;
    }
}
