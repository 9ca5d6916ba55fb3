// Stand-in for Compose's ScrollingLayoutElement modifier (foundation verticalScroll), made by Y.y_2.i.
package Y;

public final class ScrollElement implements B0.o {
    public final s0_2 state;
    public final boolean vertical;

    public ScrollElement(s0_2 state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }
}
