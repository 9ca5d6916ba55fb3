// Stand-in for sentry_flutter's SentryFlutterPlugin (setupReplay's recorder provider).
package io.sentry.flutter

class SentryFlutterPlugin {
    companion object {
        fun b(callbacks: SafeReplayRecorderCallbacks): SentryFlutterReplayRecorder = SentryFlutterReplayRecorder(callbacks)
    }
}
