// Stand-in for Sentry replay's Executors.kt (submitSafely's task wrapper).
package io.sentry.android.replay.util;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class ExecutorsKt {
    public static void a(Runnable task, SentryOptions options, String taskName) {
        try {
            task.run();
        } catch (Throwable e) {
            options.logger.log(SentryLevel.ERROR, "Failed to execute task " + taskName, e);
        }
    }
}
