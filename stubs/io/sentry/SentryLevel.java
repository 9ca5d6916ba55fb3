// Stand-in for Sentry's SentryLevel (the levels its helpers log at).
package io.sentry;

public enum SentryLevel {
    DEBUG,
    ERROR
}
