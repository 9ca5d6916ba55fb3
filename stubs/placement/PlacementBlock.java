// Stand-in for Jetpack Compose's placement lambdas (Placeable.PlacementScope.() -> Unit, ui layout); kind 5 places nothing.
package placement;

public final class PlacementBlock implements app.functions.Callback {
    public final int kind;

    public PlacementBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return K5.p_2.a;
    }
}
