// Stand-in for Compose foundation's ScrollingLogic (gestures): axis, direction and the scroll scope deltas go to.
package app.gesture;

public final class ScrollLogic {
    public final Orientation orientation;
    public final boolean reverseDirection;
    public final DeltaHandler scrollScope;

    public ScrollLogic(Orientation orientation, boolean reverseDirection, DeltaHandler scrollScope) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.scrollScope = scrollScope;
    }

    // Offset.reverseIfNeeded: both components negated when reversed.
    public long adjust(long offset) {
        return reverseDirection ? offset ^ 0x8000000080000000L : offset;
    }

    // Offset.toFloat: the component on the scroll axis.
    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (orientation == Orientation.Horizontal ? offset >> 32 : offset));
    }

    public float scrollBy(float delta) {
        return scrollScope.updateDirectionFlags(delta);
    }
}
