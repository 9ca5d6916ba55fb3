// Stand-in for Compose foundation's LocalBringIntoViewSpec composition local.
package app.gesture;

public final class ScrollLocals {
    public static final n0.y_2 SCROLL_SPEC = new n0.P0_2(() -> ScrollDefaults.spec);
}
