// Stand-in for Jetpack Compose's LayoutNodeLayoutDelegate (ui): the measure pass and the optional lookahead pass of a node.
package node;

public final class LayoutDelegate {
    public final MeasurePass measurePass = new MeasurePass();
    public MeasurePass lookaheadPass;
}
