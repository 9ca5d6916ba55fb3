package com.solronex.copynsync

import android.content.Intent
import android.content.pm.PackageManager
import app.bridge.PlatformBridge
import app.callback.MultiCallbackHandler
import app.plugin.ReplyResult
import callback.PigeonRegistrar
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import u5.q_2

class MainActivity : FlutterActivity() {
    // Answered when the permission result for 5002 (media) or 5001 (notifications) arrives.
    var mediaPermissionResult: ReplyResult? = null
    var notificationPermissionResult: ReplyResult? = null

    override fun configureFlutterEngine(engine: FlutterEngine) {
        val messenger = engine.dartExecutor
        PlatformBridge.registerChannels(this, messenger, this)
        q_2(messenger, "copynsync/device").b(MultiCallbackHandler(0, this))
        // Flutter's plugin registrant would register the merged network-service discovery plugin here.
        PigeonRegistrar().register(this, messenger)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            5001 -> {
                notificationPermissionResult?.success(granted)
                notificationPermissionResult = null
            }
            5002 -> {
                mediaPermissionResult?.success(granted)
                mediaPermissionResult = null
            }
        }
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 224) {
            PlatformBridge.pickerCallbacks.remove(requestCode)?.invoke(resultCode, data)
        }
    }
}
