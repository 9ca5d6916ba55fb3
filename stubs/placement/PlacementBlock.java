// Stand-in for Jetpack Compose's placement lambdas (Placeable.PlacementScope.() -> Unit, ui layout); kind 5 places nothing.
package placement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final int kind;

    public PlacementBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
