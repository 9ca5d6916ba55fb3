// Stand-in for Sentry replay's BufferCaptureStrategy (its configureScope lambda).
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public class BufferCaptureStrategy {
    public String currentReplayId;

    public static void c(BufferCaptureStrategy strategy, IScope scope) {
        scope.replayId = strategy.currentReplayId;
    }
}
