package screen;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import app.bridge.NativePeer;
import app.bridge.ShareActionFunction;
import app.bridge.ShareSheetComposables;
import app.bridge.ShareTargetSheetUiState;
import app.gesture.DispatchTask;

import com.solronex.copynsync.ShareReceiveActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 2 is the share screen: the share target sheet over the activity's state. Kind 0 is the
 * sheet's onFullyDismissed: it runs and clears preloadHandle, then closes the activity. Kind 1 is
 * the peer click: it sends at once, or first asks for the missing media permission (code 6001).
 */
public final class ShareScreenContent implements Function2, Function0, Function1 {
    public final ShareReceiveActivity activity;
    public final int kind;
    public final ArrayList items;

    public ShareScreenContent(ShareReceiveActivity activity, int kind, ArrayList items) {
        this.activity = activity;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        ShareTargetSheetUiState state = (ShareTargetSheetUiState) activity.uiState.getValue();
        boolean visible = (Boolean) activity.sharing.getValue();
        ShareSheetComposables.ShareTargetSheet(state, visible, new ShareActionFunction(activity, 0),
                new ShareScreenContent(activity, 0, items), new ShareScreenContent(activity, 1, items),
                new ShareActionFunction(activity, 1), composer, 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Function0 handle = activity.preloadHandle;
        activity.preloadHandle = null;
        if (handle != null) {
            handle.invoke();
        }
        activity.finishQuietly();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object peer) {
        DispatchTask send = new DispatchTask(activity, items, (NativePeer) peer, 3);
        LinkedHashSet missing = new LinkedHashSet();
        for (Object permission : ShareReceiveActivity.requiredMediaPermissions(items)) {
            if (ContextCompat.checkSelfPermission(activity, (String) permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            send.invoke();
        } else {
            activity.pendingPermissionCallback = send;
            activity.requestPermissions((String[]) missing.toArray(new String[0]), 6001);
        }
        return Unit.INSTANCE;
    }
}
