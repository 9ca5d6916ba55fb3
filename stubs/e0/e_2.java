// Stand-in for Compose's BringIntoViewResponderNode (foundation relocation), renamed e0.e_2 by the shrinker.
package e0;

public final class e_2 {
    public final app.gesture.ScrollingNode m0;

    public e_2(app.gesture.ScrollingNode responder) {
        this.m0 = responder;
    }

    // localRectOf: the child's bounds as its provider gives them (null when it gives none); with no layout
    // here the child sits at this node's origin, so no translation applies.
    public static H0.c_2 r0(e_2 node, Y0.h0_2 childCoordinates, F0.b_2 boundsProvider) {
        return (H0.c_2) boundsProvider.invoke();
    }
}
