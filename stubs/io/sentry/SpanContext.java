// Stand-in for Sentry's SpanContext (trace id and span id; the no-argument form starts a new trace, as Sentry's does).
package io.sentry;

import java.util.UUID;

public class SpanContext {
    public final String traceId;
    public final String spanId;

    public SpanContext() {
        this(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    public SpanContext(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }
}
