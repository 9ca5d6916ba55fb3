// Stand-in for Sentry's TracingUtils (startNewTrace's scope callback).
package io.sentry.util;

import io.sentry.IScope;
import io.sentry.SpanContext;

public final class TracingUtils {
    public static void f(IScope scope) {
        scope.propagationContext = new SpanContext();
    }
}
