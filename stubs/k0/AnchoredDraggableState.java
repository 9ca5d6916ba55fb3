// Stand-in for Compose Material3's AnchoredDraggableState as SheetState holds it (field d; Y = confirmValueChange).
package k0;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableState {
    public final Function1 Y;

    public AnchoredDraggableState(Function1 confirmValueChange) {
        this.Y = confirmValueChange;
    }
}
