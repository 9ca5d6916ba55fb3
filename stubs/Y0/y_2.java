// Stand-in for Jetpack Compose's ComposeUiNode.Constructor (ui), renamed Y0.y_2 by the shrinker: makes a new layout node.
package Y0;

import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0 {
    @Override
    public Object invoke() {
        return new node.Node();
    }
}
