// Stand-in for Sentry Android's SentryGestureListener (clearScope's scope callback).
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;

public class SentryGestureListener {
    public Object activeTransaction;

    public static void c(SentryGestureListener listener, IScope scope) {
        if (scope.transaction == listener.activeTransaction) {
            scope.transaction = null;
        }
    }
}
