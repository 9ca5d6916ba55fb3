package com.solronex.copynsync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bridge.PlatformBridge

// Receives the notification actions the foreground service builds and hands them to the app.
class CopyNSyncActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (PlatformBridge.appContext == null) {
            PlatformBridge.appContext = context.applicationContext
        }
        when (intent.action) {
            "copynsync.action.OPEN_FILE" ->
                PlatformBridge.openSavedFile(intent.getStringExtra("savedPath") ?: "", intent.getStringExtra("mimeType"))
            "copynsync.action.REVEAL_FILE" ->
                PlatformBridge.openDownloadsFolder(intent.getStringExtra("savedPath") ?: "")
            "copynsync.action.ACCEPT_TRANSFER" -> notifyDecision(intent, "accept_transfer", "transferId")
            "copynsync.action.REJECT_TRANSFER" -> notifyDecision(intent, "reject_transfer", "transferId")
            "copynsync.action.ACCEPT_PAIRING" -> notifyDecision(intent, "accept_pairing", "sessionId")
            "copynsync.action.REJECT_PAIRING" -> notifyDecision(intent, "reject_pairing", "sessionId")
        }
    }

    private fun notifyDecision(intent: Intent, action: String, idKey: String) {
        val id = intent.getStringExtra(idKey) ?: return
        PlatformBridge.notifyDartAction(action, mapOf(idKey to id))
    }
}
