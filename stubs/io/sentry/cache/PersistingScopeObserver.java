// Stand-in for Sentry's PersistingScopeObserver: the trace is written to <cacheDir>/scope-cache/trace.json.
package io.sentry.cache;

import io.sentry.IScope;
import io.sentry.SpanContext;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class PersistingScopeObserver {
    public final File cacheDir;

    public PersistingScopeObserver(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static void b(PersistingScopeObserver observer, SpanContext spanContext, IScope scope) {
        SpanContext trace = spanContext != null ? spanContext : scope.propagationContext;
        File file = new File(new File(observer.cacheDir, "scope-cache"), "trace.json");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            JSONObject json = new JSONObject();
            // Only trace_id and span_id are written here, unlike Sentry, which serializes the
            // whole span context.
            json.put("trace_id", trace.traceId);
            json.put("span_id", trace.spanId);
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
