// Stand-in for Jetpack Compose's CombinedModifier (ui): the modifier made by Modifier.then.
package B0;

public final class CombinedModifier implements o {
    public final o outer;
    public final o inner;

    public CombinedModifier(o outer, o inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
