// Stand-in for Jetpack Compose's DelegatableNode helpers (currentValueOf, invalidateMeasurement/Draw/Layer, ui).
package node;

public final class NodeSupport {
    public static Object read(B0.n_2 node, n0.y_2 local) {
        return Y0.j_2.h(node, local);
    }

    public static void invalidateLayer(B0.n_2 node) {
        if (node.layoutNode != null) {
            node.layoutNode.layerInvalid = true;
        }
    }

    public static void invalidateMeasure(B0.n_2 node) {
        if (node.layoutNode != null) {
            // Only a flag is set here; Compose also asks the owner to schedule a remeasure.
            node.layoutNode.delegate.measurePass.needsUpdate = true;
        }
    }

    public static void invalidateDraw(B0.n_2 node) {
        if (node.layoutNode != null) {
            node.layoutNode.drawInvalid = true;
        }
    }
}
