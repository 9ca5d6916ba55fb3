// Stand-in for sentry_flutter's SentryFlutterReplayRecorder.
package io.sentry.flutter;

import app.internal.ValueRef;
import io.sentry.IScope;

public class SentryFlutterReplayRecorder {
    public final SafeReplayRecorderCallbacks callbacks;

    public SentryFlutterReplayRecorder(SafeReplayRecorderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static void a(ValueRef replayId, IScope scope) {
        replayId.element = scope.replayId;
    }
}
