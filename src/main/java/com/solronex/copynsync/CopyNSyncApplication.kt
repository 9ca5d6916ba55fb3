package com.solronex.copynsync

import android.app.Application
import app.bridge.PlatformBridge

class CopyNSyncApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // A service, receiver or share started without the Flutter side still has the bridge's context.
        PlatformBridge.appContext = applicationContext
    }

    // The app's one event sink: events go to the diagnostics log that consumeServiceDiagnostics reads back.
    fun trackEvent(event: String) {
        PlatformBridge.recordDiagnostic(event, this)
    }
}
