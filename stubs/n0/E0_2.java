// Stand-in for Jetpack Compose's SlotReader (runtime), renamed n0.E0_2 by the shrinker; t is the current group.
package n0;

public final class E0_2 {
    public int t;

    // advanceBy(count)
    public void a(int count) {
        t += count;
    }

    // anchorIndex(anchor)
    public int c(a_2 anchor) {
        return anchor.a;
    }
}
