// Stand-in for Compose foundation's BringIntoViewSpec.Companion: the default spec and its spring() scroll animation.
package app.gesture;

public final class ScrollDefaults {
    public static final W.a0_2 animationSpec = new W.a0_2(1f, 1500f, 0.01f);
    public static final ScrollSpec spec = new ScrollSpec() {
    };
}
