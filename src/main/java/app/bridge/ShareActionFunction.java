/*
 * No-argument callback bound to a ShareReceiveActivity, whose behaviour is chosen by index. Both
 * branches end by setting the activity's sharing state to false and returning Unit.
 */
package app.bridge;

import com.solronex.copynsync.ShareReceiveActivity;

import app.tasks.BoundFunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareActionFunction implements Function0 {
    public final int index;
    public final ShareReceiveActivity activity;

    public ShareActionFunction(ShareReceiveActivity shareReceiveActivity, int i) {
        this.index = i;
        this.activity = shareReceiveActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ShareReceiveActivity shareReceiveActivity = this.activity;
        // Index 0 dismisses: it clears preloadHandle, but only while the UI state is not sending,
        // and it sets sharing to false either way. Any other index stores a bound reference to
        // openCopyNSyncAppNow in preloadHandle before setting sharing to false.
        switch (i) {
            case 0: {
                int defaultFlags = ShareReceiveActivity.DEFAULT_FLAGS;
                if (!((ShareTargetSheetUiState) shareReceiveActivity.uiState.getValue()).isSending) {
                    shareReceiveActivity.preloadHandle = null;
                    shareReceiveActivity.sharing.setValue(Boolean.FALSE);
                }
                return unit;
            }
            default: {
                int defaultFlags = ShareReceiveActivity.DEFAULT_FLAGS;
                BoundFunctionReference openAppNow = new BoundFunctionReference(0, shareReceiveActivity, ShareReceiveActivity.class, "openCopyNSyncAppNow", "openCopyNSyncAppNow()V", 0, 0, 4);
                shareReceiveActivity.preloadHandle = openAppNow;
                shareReceiveActivity.sharing.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
