// Stand-in for Jetpack Compose's ComposeUiNode.ApplyOnDeactivatedNodeAssertion (ui), renamed Y0.c_2 by the shrinker.
package Y0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    @Override
    public Object invoke(Object target) {
        if (((node.Node) target).deactivated) {
            throw new IllegalStateException("Apply is called on deactivated node");
        }
        return Unit.INSTANCE;
    }
}
