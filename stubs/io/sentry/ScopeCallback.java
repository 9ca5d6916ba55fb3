// Stand-in for Sentry's ScopeCallback (configureScope's callback).
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
