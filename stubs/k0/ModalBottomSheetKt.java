// Stand-in for Compose Material3's ModalBottomSheet composable (ModalBottomSheet.kt).
package k0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetKt {
    // Runs content (a ColumnScope lambda) in place, whatever the sheet's value. The scrim / back press is a click
    // target described "Dismiss sheet": it hides the sheet when confirmValueChange allows Hidden, then calls
    // onDismissRequest once the sheet is no longer visible (Material3's animateToDismiss, without animation).
    public static void ModalBottomSheet(Function0 onDismissRequest, L0_2 sheetState, long containerColor,
            Function3 content, n0.o composer, int changed) {
        composer.W(-1630443431);
        composer.startClickable(new SheetDismissAction(sheetState, onDismissRequest), true);
        composer.recordDescription("Dismiss sheet");
        composer.endClickable();
        content.invoke(c0.ColumnScopeInstance.INSTANCE, composer, 0);
        composer.q(false);
    }

    public static final class SheetDismissAction implements Function0 {
        public final L0_2 sheetState;
        public final Function0 onDismissRequest;

        public SheetDismissAction(L0_2 sheetState, Function0 onDismissRequest) {
            this.sheetState = sheetState;
            this.onDismissRequest = onDismissRequest;
        }

        @Override
        public Object invoke() {
            if ((Boolean) sheetState.d.Y.invoke(M0_2.Hidden)) {
                sheetState.hide(null);
                if (!sheetState.isVisible()) {
                    onDismissRequest.invoke();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
