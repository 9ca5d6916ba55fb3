// Stand-in for Sentry replay's SessionCaptureStrategy (its configureScope lambdas).
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public class SessionCaptureStrategy {
    public String currentReplayId;

    // stop(): the scope no longer carries a replay id.
    public static void c(IScope scope) {
        scope.replayId = "00000000000000000000000000000000";
    }

    // start(): the scope carries this session's replay id.
    public static void d(SessionCaptureStrategy strategy, IScope scope) {
        scope.replayId = strategy.currentReplayId;
    }
}
