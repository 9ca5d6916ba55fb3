// Stand-in for Sentry's SentryOptions (its logger; a no-op logger by default, as in Sentry).
package io.sentry;

public class SentryOptions {
    public ILogger logger = (level, message, error) -> { };
}
