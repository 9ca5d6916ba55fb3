// Stand-in for Compose Material3's AnchoredDraggableState as SheetState holds it (field d; Y = confirmValueChange).
package k0;

public final class AnchoredDraggableState {
    public final Z5.c_2 Y;

    public AnchoredDraggableState(Z5.c_2 confirmValueChange) {
        this.Y = confirmValueChange;
    }
}
