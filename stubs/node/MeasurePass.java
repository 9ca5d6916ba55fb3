// Stand-in for Jetpack Compose's MeasurePassDelegate (ui): needsUpdate marks the pass for remeasuring.
package node;

public final class MeasurePass {
    public boolean needsUpdate;
}
