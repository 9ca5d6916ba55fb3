// Stand-in for sentry_flutter's SentryFlutterReplayRecorder.
package io.sentry.flutter;

import io.sentry.IScope;
import kotlin.jvm.internal.Ref.ObjectRef;

public class SentryFlutterReplayRecorder {
    public final SafeReplayRecorderCallbacks callbacks;

    public SentryFlutterReplayRecorder(SafeReplayRecorderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static void a(ObjectRef replayId, IScope scope) {
        replayId.element = scope.replayId;
    }
}
