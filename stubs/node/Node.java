// Stand-in for Jetpack Compose's LayoutNode (ui): the node a layout composable emits; no measuring or drawing.
package node;

import java.util.ArrayList;

public class Node implements Y0.f_2 {
    public final LayoutDelegate delegate = new LayoutDelegate();
    public final ArrayList<Node> children = new ArrayList<>();
    public B0.o modifier = B0.l_2.a;
    public Object measurePolicy;
    public n0.h0_2 locals;
    public int compositeKeyHash;
    public boolean deactivated;
    public boolean drawInvalid;
    public boolean layerInvalid;
}
