// Stand-in for Sentry replay's SessionCaptureStrategy (its configureScope lambdas).
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public class SessionCaptureStrategy {
    public String currentReplayId;

    public static void c(IScope scope) {
        scope.replayId = "00000000000000000000000000000000";
    }

    public static void d(SessionCaptureStrategy strategy, IScope scope) {
        scope.replayId = strategy.currentReplayId;
    }
}
