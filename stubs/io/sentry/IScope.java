// Stand-in for Sentry's scope (io.sentry.IScope): the replay id, the bound transaction and the propagation context.
package io.sentry;

public class IScope {
    public String replayId = "00000000000000000000000000000000";
    public Object transaction;
    public SpanContext propagationContext = new SpanContext();
}
