// Stand-in for Jetpack Compose's CompositionLocalConsumerModifierNode.currentValueOf (ui), renamed Y0.j_2 by the shrinker.
package Y0;

public final class j_2 {
    public static Object h(B0.n_2 node, n0.y_2 local) {
        node.Node layoutNode = node.layoutNode;
        if (layoutNode != null && layoutNode.locals != null && layoutNode.locals.values.containsKey(local)) {
            return layoutNode.locals.values.get(local);
        }
        return local.defaultValue();
    }
}
