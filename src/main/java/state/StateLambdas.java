package state;

import app.bridge.ShareTargetSheetUiState;
import kotlin.jvm.functions.Function1;

/** Kind 10: the sheet state's confirmValueChange; the sheet may not hide while an offer is being sent. */
public final class StateLambdas implements Function1 {
    public final int kind;
    public final Object target;

    public StateLambdas(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        return !(value == k0.M0_2.Hidden && ((ShareTargetSheetUiState) target).isSending);
    }
}
