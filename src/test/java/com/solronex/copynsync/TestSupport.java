/*
 * Shared helpers for the tests: clearing the bridge's static state, launching MainActivity,
 * calling methods on its Dart executor and waiting on the main looper until a condition holds or
 * time runs out. call and the tests' own waits both go through pumpUntil, so replies and events
 * posted to the main thread get delivered.
 */
package com.solronex.copynsync;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.bridge.PlatformBridge;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app as Android does and plays the Dart side; resets the bridge singleton between tests. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * PlatformBridge is a process-wide singleton whose fields outlive a test, so listeners,
     * pending sends and queued files are dropped and the flags reset to their starting values.
     */
    static void resetBridge() throws Exception {
        PlatformBridge bridge = PlatformBridge.INSTANCE;
        bridge.setChannelsRegistered(false);
        bridge.setActionListener(null);
        bridge.setSharedStreamListener(null);
        bridge.setSharedUriListener(null);
        bridge.setClipboardListener(null);
        bridge.setDownloadProgressListener(null);
        PlatformBridge.eventListener = null;
        PlatformBridge.clipboardEventListener = null;
        PlatformBridge.initialized = false;
        PlatformBridge.lastClipboardEnabled = null;
        PlatformBridge.sharingEnabled = true;
        PlatformBridge.activeTransfer.set(null);
        PlatformBridge.pendingFiles.clear();
        bridge.getPendingSends().clear();
        // Closing the server socket frees its port for the next test.
        if (bridge.getTlsServerSocket() != null) bridge.getTlsServerSocket().close();
        bridge.setTlsServerSocket(null);
        bridge.setServerCertificatePem(null);
        bridge.setServerPrivateKeyPem(null);
        // Each test gets a new Application, so the bridge is pointed at the current one.
        PlatformBridge.appContext = RuntimeEnvironment.getApplication();
        // As on a device, the public Downloads folder lies in the external storage root; FileProvider's
        // static root cache would otherwise keep an earlier test's folders.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The root cache is a private static field, hence reflection; clearing it makes the next
        // FileProvider lookup read the current folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
    }

    static MainActivity startMain() {
        // setup runs the full launch sequence, so the engine and its channels exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static DartExecutor dart(MainActivity activity) {
        return activity.getFlutterEngine().getDartExecutor();
    }

    static DartReply call(DartExecutor dart, String channel, String method, Object args) {
        DartReply reply = dart.invokeMethod(channel, method, args);
        // Replies may be posted to the main looper, so it is pumped for up to 10 seconds; on
        // timeout the unreplied reply is still returned and the caller's assertion fails.
        pumpUntil(() -> reply.replied, 10_000);
        return reply;
    }

    /**
     * Returns quietly on timeout; callers assert afterwards.
     */
    static void pumpUntil(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            // Advances the paused main looper by 10 ms of virtual time before each check, then
            // sleeps 5 ms of real time so background threads progress; at least one pass always
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static String prefs(String key) {
        // Reads the app's own preference file, not the Flutter one; null when the key is absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE).getString(key, null);
    }
}
