// Stand-in for sentry_flutter's SafeReplayRecorderCallbacks (the Dart-side replay callbacks).
package io.sentry.flutter;

public class SafeReplayRecorderCallbacks {
}
