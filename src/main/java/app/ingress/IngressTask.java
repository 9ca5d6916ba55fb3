package app.ingress;

import app.bridge.PlatformBridge;
import app.plugin.ReplyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 5 copies a shared URI into incoming_shares and returns the copy's path. Kind 6 runs another
 * task on this worker and answers the Result with its value or an error, on the main thread.
 */
public final class IngressTask implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public IngressTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                return PlatformBridge.INSTANCE.copyToIncomingShares((String) this.first, (String) this.second);
            default:
                ReplyResult result = (ReplyResult) this.second;
                try {
                    Object value = ((Function0) this.first).invoke();
                    PlatformBridge.mainHandler.post(() -> result.success(value));
                } catch (Throwable t) {
                    PlatformBridge.mainHandler.post(() -> result.error("file_ingress_failed", t.getMessage(), null));
                }
                return Unit.INSTANCE;
        }
    }
}
