// Stand-in for Jetpack Compose's LayoutAwareModifierNode (ui), renamed Y0.g by the shrinker; o is onRemeasured(size).
package Y0;

public interface g {
    void o(long size);
}
