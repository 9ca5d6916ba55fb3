// Stand-in for Sentry's HintUtils (runIfHasType's consumer and fallback lambdas).
package io.sentry.util;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class HintUtils {
    public interface SentryConsumer {
        void accept(Object value);
    }

    public interface SentryNullableConsumer {
        void accept(Object value);
    }

    public interface SentryHintFallback {
        void accept(Object value, Class<?> clazz);
    }

    public static void a(ILogger logger, Object hint, Class<?> clazz) {
        String actual = hint != null ? hint.getClass().getCanonicalName() : "Hint";
        logger.log(SentryLevel.DEBUG, actual + " is not " + (clazz != null ? clazz.getCanonicalName() : null), null);
    }

    public static void b(SentryNullableConsumer consumer, Object hint, Class<?> clazz) {
        consumer.accept(hint);
    }

    public static void c(Object hint, Class<?> clazz) {
    }

    public static void d(Object hint) {
    }
}
