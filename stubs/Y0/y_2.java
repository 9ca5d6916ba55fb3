// Stand-in for Jetpack Compose's ComposeUiNode.Constructor (ui), renamed Y0.y_2 by the shrinker: makes a new layout node.
package Y0;

public final class y_2 implements Z5.a_2 {
    @Override
    public Object invoke() {
        return new node.Node();
    }
}
