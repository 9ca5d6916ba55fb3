// Stand-in for Compose's TypefaceDirtyTrackerLinkedList (ui-text platform), renamed k.H0 by the shrinker: Y is the resolved typeface.
package k;

public final class H0 {
    public final H0 next;
    public final Object Y;

    public H0(Object resolveResult, H0 next) {
        this.next = next;
        this.Y = resolveResult instanceof state.StateValue ? ((state.StateValue) resolveResult).getValue() : resolveResult;
    }
}
