// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl's bound zero-argument references (kind-switched), renamed app.tasks.BoundFunctionReference by the shrinker.
package app.tasks;

import com.solronex.copynsync.ShareReceiveActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BoundFunctionReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 4 calls the bound receiver and returns Unit; any other kind throws.
        switch (kind) {
            case 4:
                ((ShareReceiveActivity) getBoundReceiver()).openCopyNSyncAppNow();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No bound reference of kind " + kind);
        }
    }
}
