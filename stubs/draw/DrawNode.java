// Stand-in for Jetpack Compose's DrawModifierNode (ui): a modifier node that draws.
package draw;

public abstract class DrawNode extends B0.n_2 {
}
