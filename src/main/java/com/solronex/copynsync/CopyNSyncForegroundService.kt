/*
 * Runs a started foreground service that keeps one status notification alive and, driven by intent
 * actions, posts or cancels transfer, pairing and completion notifications whose buttons broadcast
 * to CopyNSyncActionReceiver. onCreate registers the three channels those notifications use.
 * onStartCommand then dispatches on the action, and every action except stop promotes the service
 * to the foreground before doing its own work. The paused and shouldRestart fields are shared
 * across onStartCommand, onTaskRemoved, onTimeout and the status text. Stop or timeout clear
 * shouldRestart so that removing the task does not schedule an alarm that restarts the service
 * with ACTION_START and the current paused state.
 */
package com.solronex.copynsync

import androidx.core.app.NotificationCompat

import app.bridge.PlatformBridge

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.util.Log

class CopyNSyncForegroundService : Service() {
    /**
     * Chooses the status notification text and is carried in the task-removed restart intent. It
     * starts as false in every new instance.
     */
    private var paused = false
    /**
     * Most recent start id, read only by the destroy diagnostic.
     */
    private var lastStartId = 0
    /**
     * Decides whether onTaskRemoved schedules a restart. Explicit stop and timeout clear it, while
     * START and unrecognised actions set it again.
     */
    private var shouldRestart = true

    /**
     * Started-only service: binding is refused by returning null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Does nothing when the application context is not a CopyNSyncApplication, so tracking never
     * throws here.
     */
    private fun reportEvent(event: String) {
        val app = applicationContext as? CopyNSyncApplication ?: return
        app.trackEvent(event)
    }

    /**
     * Calling startForeground again with the same NOTIFICATION_ID replaces the status
     * notification, so this also refreshes the paused text. Any failure is logged and recorded,
     * then rethrown, so the exception still leaves onStartCommand and the action's own work is
     * skipped.
     */
    private fun promoteToForeground() {
        try {
            startForeground(
                NOTIFICATION_ID,
                buildForegroundNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } catch (t: Throwable) {
            Log.e("CopyNSyncFgService", "Failed to promote CopyNSync to foreground", t)
            PlatformBridge.recordDiagnostic(
                event = "foreground_promotion_failed",
                errorType = t.javaClass.simpleName,
                details = mapOf("message" to (t.message ?: "Unknown error"))
            )
            throw t
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Re-creating a channel with an existing id does not duplicate it, so this is safe on
        // every creation. The status channel is low importance, while the transfer and pairing
        // channels are high so their prompts can alert.
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                "copynsync_bg",
                "Copynsync Background",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Clipboard sync foreground service"
            }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                "copynsync_transfer",
                "File Transfers",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Incoming and completed file transfers"
            }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                "copynsync_pairing",
                "Pairing Requests",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Actionable device pairing approvals"
            }
        )
        PlatformBridge.recordDiagnostic(event = "service_created")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Kept only for the destroy diagnostic, since the stop and timeout paths use their own
        // ids.
        lastStartId = startId
        when (intent?.action) {
            ACTION_STOP -> {
                // Cleared before stopping so a later task removal does not re-arm the restart
                // alarm. START_NOT_STICKY also keeps the system from recreating the service.
                shouldRestart = false
                PlatformBridge.recordDiagnostic(
                    event = "service_stop_requested",
                    errorType = "explicit_stop"
                )
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }

            ACTION_CANCEL_NOTIFICATION -> {
                promoteToForeground()
                // The id is the transferId's hashCode, the same id SHOW_TRANSFER posts under, so
                // the ongoing prompt is removed. A missing extra returns early, but only after
                // promotion has already happened.
                val id = intent.getStringExtra("transferId") ?: return START_STICKY
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(id.hashCode())
            }

            ACTION_CANCEL_PAIRING_NOTIFICATION -> {
                promoteToForeground()
                val sessionId = intent.getStringExtra("sessionId") ?: return START_STICKY
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Must use pairingNotificationId, the same derivation SHOW_PAIRING_REQUEST posts
                // with, or the ongoing pairing prompt stays.
                manager.cancel(pairingNotificationId(sessionId))
            }

            ACTION_SEND_CLIPBOARD -> {
                promoteToForeground()
                reportEvent("service_send_clipboard")
                // Passes the action name to PlatformBridge with no payload; nothing is done
                // locally.
                PlatformBridge.notifyDartAction("send_clipboard", null)
            }

            ACTION_SHOW_TRANSFER -> {
                promoteToForeground()
                val transferId = intent.getStringExtra("transferId") ?: return START_STICKY
                val fileName = intent.getStringExtra("fileName") ?: "File"
                val sourceLabel = intent.getStringExtra("sourceLabel") ?: "Device"
                
                val acceptIntent = Intent(this, CopyNSyncActionReceiver::class.java).apply {
                    action = "copynsync.action.ACCEPT_TRANSFER"
                    putExtra("transferId", transferId)
                }
                // PendingIntents compare by action and component but not extras. Per-transfer
                // request codes therefore stop one transfer's button from taking over another's,
                // since FLAG_UPDATE_CURRENT would overwrite the transferId. For a hashCode h,
                // Accept uses h+1 and Reject uses h+2, with Int wraparound at the extremes.
                val acceptPending = PendingIntent.getBroadcast(
                    this,
                    transferId.hashCode() + 1,
                    acceptIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val rejectIntent = Intent(this, CopyNSyncActionReceiver::class.java).apply {
                    action = "copynsync.action.REJECT_TRANSFER"
                    putExtra("transferId", transferId)
                }
                val rejectPending = PendingIntent.getBroadcast(
                    this,
                    transferId.hashCode() + 2,
                    rejectIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Ongoing and not auto-cancelled, so the prompt stays until an explicit
                // CANCEL_NOTIFICATION with the same transferId. PRIORITY_HIGH matters only where
                // channels are ignored; otherwise the channel importance governs.
                val notification = NotificationCompat.Builder(this, "copynsync_transfer")
                    .setContentTitle("Incoming File")
                    .setContentText("$sourceLabel wants to send $fileName")
                    .setSmallIcon(SMALL_ICON_RES_ID)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_EVENT)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .addAction(0, "Accept", acceptPending)
                    .addAction(0, "Reject", rejectPending)
                    .build()

                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Posting again with the same transferId replaces the earlier prompt instead of
                // adding a second one.
                manager.notify(transferId.hashCode(), notification)
            }

            ACTION_SHOW_PAIRING_REQUEST -> {
                promoteToForeground()
                val sessionId = intent.getStringExtra("sessionId") ?: return START_STICKY
                val requesterName = intent.getStringExtra("requesterName") ?: "Another device"
                val requesterPlatform = intent.getStringExtra("requesterPlatform")

                val acceptIntent = Intent(this, CopyNSyncActionReceiver::class.java).apply {
                    action = "copynsync.action.ACCEPT_PAIRING"
                    putExtra("sessionId", sessionId)
                }
                // Offsets of +1 and +2 from the pairing id keep each session's Accept and Decline
                // intents separate, as with transfers.
                val acceptPending = PendingIntent.getBroadcast(
                    this,
                    pairingNotificationId(sessionId) + 1,
                    acceptIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val rejectIntent = Intent(this, CopyNSyncActionReceiver::class.java).apply {
                    action = "copynsync.action.REJECT_PAIRING"
                    putExtra("sessionId", sessionId)
                }
                val rejectPending = PendingIntent.getBroadcast(
                    this,
                    pairingNotificationId(sessionId) + 2,
                    rejectIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // For example, requesterName "Laptop" and platform " linux " give "Laptop (linux)
                // is trying to pair with you". A null or blank platform drops the parentheses
                // entirely.
                val contentText = buildString {
                    append(requesterName)
                    val platform = requesterPlatform?.trim()?.takeIf { it.isNotEmpty() }
                    if (platform != null) {
                        append(" (")
                        append(platform)
                        append(")")
                    }
                    append(" is trying to pair with you")
                }

                val notification = NotificationCompat.Builder(this, "copynsync_pairing")
                    .setContentTitle("Pairing Request")
                    .setContentText(contentText)
                    .setSmallIcon(SMALL_ICON_RES_ID)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_EVENT)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .addAction(0, "Accept", acceptPending)
                    .addAction(0, "Decline", rejectPending)
                    .build()

                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(pairingNotificationId(sessionId), notification)
            }

            ACTION_SET_PAUSED -> {
                // Written before promotion so the rebuilt status notification already shows the
                // new state. A missing extra means not paused.
                paused = intent.getBooleanExtra("paused", false)
                promoteToForeground()
                reportEvent("service_set_paused")
            }

            // A missing intent or action is handled as a plain start.
            ACTION_START, null -> {
                // Reads the extra only when present, otherwise keeping the current value. The
                // restart intent from onTaskRemoved sets it, so the pause state survives that
                // restart. A sticky restart with a null intent keeps the fresh instance's false.
                paused = intent?.getBooleanExtra("paused", paused) ?: paused
                shouldRestart = true
                promoteToForeground()
                reportEvent("service_start")
            }

            ACTION_SHOW_SUCCESS -> {
                promoteToForeground()
                val fileName = intent.getStringExtra("fileName") ?: "File"
                val savedPath = intent.getStringExtra("savedPath")
                val mimeType = intent.getStringExtra("mimeType")
                
                // Auto-cancels on tap and uses default priority, unlike the ongoing prompts.
                // Without a savedPath it carries no tap action at all.
                val builder = NotificationCompat.Builder(this, "copynsync_transfer")
                    .setContentTitle("Transfer Complete")
                    .setContentText("Successfully received $fileName")
                    .setSmallIcon(SMALL_ICON_RES_ID)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                
                if (savedPath != null) {
                    val openIntent = Intent(this, CopyNSyncActionReceiver::class.java).apply {
                        action = "copynsync.action.OPEN_FILE"
                        putExtra("savedPath", savedPath)
                        putExtra("mimeType", mimeType)
                    }
                    // The body tap and the Open button share this PendingIntent. Request codes are
                    // the savedPath hashCode plus 1 for open and plus 2 for reveal.
                    val openPending = PendingIntent.getBroadcast(
                        this,
                        savedPath.hashCode() + 1,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.setContentIntent(openPending)
                    
                    // Also add explicit "Open" and "Reveal" actions.
                    val revealIntent = Intent(this, CopyNSyncActionReceiver::class.java).apply {
                        action = "copynsync.action.REVEAL_FILE"
                        putExtra("savedPath", savedPath)
                    }
                    val revealPending = PendingIntent.getBroadcast(
                        this,
                        savedPath.hashCode() + 2,
                        revealIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    
                    builder.addAction(0, "Open", openPending)
                    builder.addAction(0, "Reveal", revealPending)
                }
                
                val notification = builder.build()
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Keyed by the file name's hashCode, so a second success for the same name
                // replaces the first notification.
                manager.notify(fileName.hashCode(), notification)
            }

            else -> {
                // Unrecognised actions act like a start but leave paused untouched. The tracked
                // event embeds the action, so "x.y" becomes "service_x.y".
                shouldRestart = true
                promoteToForeground()
                reportEvent("service_${intent?.action ?: "unknown"}")
            }
        }
        // Every path except stop, including the early returns for missing extras, asks to be
        // recreated after being killed.
        return START_STICKY
    }

    override fun onDestroy() {
        PlatformBridge.recordDiagnostic(
            event = "service_destroyed",
            details = mapOf(
                "paused" to paused,
                "lastStartId" to lastStartId
            )
        )
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // When restarts are disabled, only the default behaviour runs and no alarm is set.
        if (!shouldRestart) {
            super.onTaskRemoved(rootIntent)
            return
        }

        // ACTION_START with the paused extra lands in the START branch, which restores the pause
        // state in the new instance.
        val restartIntent = Intent(applicationContext, CopyNSyncForegroundService::class.java).apply {
            action = ACTION_START
            putExtra("paused", paused)
        }
        // A fixed request code with FLAG_ONE_SHOT means the alarm's intent can fire once, and each
        // removal rebuilds it under the same code.
        val pendingIntent = PendingIntent.getForegroundService(
            this,
            TASK_REMOVED_RESTART_REQUEST_CODE,
            restartIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Scheduling failures are logged and recorded but not rethrown, so the superclass call
        // below still runs.
        try {
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // AlarmManager.set may deliver later than the requested one second, because the system
            // can batch such alarms.
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1_000,
                pendingIntent
            )
            PlatformBridge.recordDiagnostic(
                event = "task_removed_restart_scheduled",
                details = mapOf("paused" to paused)
            )
        } catch (t: Throwable) {
            Log.e("CopyNSyncFgService", "Failed to schedule task-removed restart", t)
            PlatformBridge.recordDiagnostic(
                event = "task_removed_restart_failed",
                errorType = t.javaClass.simpleName,
                details = mapOf("message" to (t.message ?: "Unknown error"))
            )
        }

        super.onTaskRemoved(rootIntent)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        // Cleared so a task removal after the timeout does not bring the service back.
        shouldRestart = false
        // Readable label for the foreground service type that timed out.
        val typeName = when (fgsType) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST -> "manifest"
            ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE -> "none"
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC -> "data_sync"
            ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE -> "connected_device"
            else -> "fgs_type_$fgsType"
        }
        // Records the start id passed in, not the stored lastStartId.
        PlatformBridge.recordDiagnostic(
            event = "service_timeout",
            errorType = typeName,
            details = mapOf(
                "lastStartId" to startId,
                "foregroundServiceType" to fgsType
            )
        )
        stopForeground(STOP_FOREGROUND_REMOVE)
        // stopSelf with this id stops only if no newer start has arrived since, whereas the
        // foreground notification is removed either way.
        stopSelf(startId)
    }

    private fun buildForegroundNotification(): Notification {
        // This text is the only part that depends on state, so a refresh after SET_PAUSED changes
        // only this line.
        val statusText = if (paused) "Paused" else "Connected - tap to send clipboard"

        // Tapping opens ClipboardFloatingActivity in its own task, reusing a top instance and
        // keeping it out of recents.
        val openAppIntent = Intent(this, ClipboardFloatingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        // A fixed request code with FLAG_UPDATE_CURRENT means every rebuild reuses and refreshes
        // the same PendingIntent.
        val openAppPending = PendingIntent.getActivity(
            this,
            NOTIFICATION_OPEN_APP_REQUEST_CODE,
            openAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // setOnlyAlertOnce stops the repeated startForeground refreshes from alerting again.
        return NotificationCompat.Builder(this, "copynsync_bg")
            .setContentTitle("Copynsync")
            .setContentText(statusText)
            .setSmallIcon(SMALL_ICON_RES_ID)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(openAppPending)
            .build()
    }

    companion object {
        /**
         * These action strings are what senders put in intents for onStartCommand to dispatch on,
         * and what the restart intent reuses.
         */
        const val ACTION_START = "copynsync.action.START"
        const val ACTION_STOP = "copynsync.action.STOP"
        const val ACTION_CANCEL_NOTIFICATION = "copynsync.action.CANCEL_NOTIFICATION"
        const val ACTION_CANCEL_PAIRING_NOTIFICATION = "copynsync.action.CANCEL_PAIRING_NOTIFICATION"
        const val ACTION_SHOW_SUCCESS = "copynsync.action.SHOW_SUCCESS"
        const val ACTION_SHOW_PAIRING_REQUEST = "copynsync.action.SHOW_PAIRING_REQUEST"
        const val ACTION_SEND_CLIPBOARD = "copynsync.action.SEND_CLIPBOARD"
        const val ACTION_SET_PAUSED = "copynsync.action.SET_PAUSED"
        const val ACTION_SHOW_TRANSFER = "copynsync.action.SHOW_TRANSFER"

        /**
         * One fixed id, so every promotion replaces the same status notification instead of
         * stacking new ones.
         */
        private const val NOTIFICATION_ID = 7001
        private const val TASK_REMOVED_RESTART_REQUEST_CODE = 9001
        private const val NOTIFICATION_OPEN_APP_REQUEST_CODE = 101

        // Small icon resource used by every notification of this service.
        private const val SMALL_ICON_RES_ID = 2131689472

        /**
         * The prefix makes the pairing id differ from the plain hashCode that transfer
         * notifications use for the same text. Cancel and show derive it identically, and the
         * action buttons add +1 and +2 to it.
         */
        fun pairingNotificationId(sessionId: String): Int = ("pairing:" + sessionId).hashCode()
    }
}
