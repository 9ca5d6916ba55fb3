package com.solronex.copynsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.bridge.PlatformBridge;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The channels MainActivity registers, played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    Application app;
    DartExecutor dart;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetBridge();
        app = RuntimeEnvironment.getApplication();
        dart = TestSupport.dart(TestSupport.startMain());
    }

    static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void androidServiceMethodsStartTheServiceWithTheirIntents() {
        TestSupport.call(dart, "copynsync/android_service", "setPaused", args("paused", true));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CopyNSyncForegroundService.ACTION_START, start.getAction());
        assertTrue(start.getBooleanExtra("paused", false));
        TestSupport.call(dart, "copynsync/android_service", "showSuccessNotification",
                args("fileName", "a.pdf", "savedPath", "content://x/1", "mimeType", "application/pdf"));
        Intent success = shadowOf(app).getNextStartedService();
        assertEquals("content://x/1", success.getStringExtra("savedPath"));
        assertEquals("application/pdf", success.getStringExtra("mimeType"));
        TestSupport.call(dart, "copynsync/android_service", "showPairingRequestNotification", args("sessionId", "s1", "requesterName", "Laptop"));
        assertEquals(CopyNSyncForegroundService.ACTION_SHOW_PAIRING_REQUEST, shadowOf(app).getNextStartedService().getAction());
        assertTrue(TestSupport.call(dart, "copynsync/android_service", "noSuchMethod", null).notImplemented);
        PlatformBridge.appContext = null;
        DartReply early = TestSupport.call(dart, "copynsync/android_service", "cancelTransferNotification", args("transferId", "t1"));
        assertTrue(early.replied && early.errorCode == null);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void consumeMethodsHandOutStoredStateOnce() {
        PlatformBridge.savePendingClipboardText("copied");
        PlatformBridge.recordDiagnostic("probe", null, "why", Collections.singletonMap("n", 1));
        assertEquals("copied", TestSupport.call(dart, "copynsync/android_service", "consumePendingClipboardText", null).result);
        assertNull(TestSupport.call(dart, "copynsync/android_service", "consumePendingClipboardText", null).result);
        List diagnostics = (List) TestSupport.call(dart, "copynsync/android_service", "consumeServiceDiagnostics", null).result;
        Map entry = (Map) diagnostics.get(diagnostics.size() - 1);
        assertEquals("probe", entry.get("event"));
        assertEquals("why", entry.get("detail"));
        assertEquals(1, entry.get("n"));
        assertEquals(Collections.emptyList(), TestSupport.call(dart, "copynsync/android_service", "consumeServiceDiagnostics", null).result);
    }

    @Test
    public void syncConnectedDeviceIdsKeepsTrimmedDistinctIds() {
        TestSupport.call(dart, "copynsync/android_service", "syncConnectedDeviceIds", args("deviceIds", Arrays.asList(" a ", "", "a", 5, "b")));
        assertEquals(Arrays.asList("a", "b"), new java.util.ArrayList<>(PlatformBridge.activeTransfer.get()));
    }

    @Test
    public void updateDownloadNeedsAUrlAndTheInstallPermission() {
        DartReply missing = TestSupport.call(dart, "copynsync/app_updates", "downloadAndInstallApk", args("downloadUrl", " "));
        assertEquals("missing_url", missing.errorCode);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals(false, TestSupport.call(dart, "copynsync/app_updates", "canRequestPackageInstalls", null).result);
        DartReply blocked = TestSupport.call(dart, "copynsync/app_updates", "downloadAndInstallApk", args("downloadUrl", "http://127.0.0.1:1/a.apk"));
        assertEquals("permission_required", blocked.result);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void updateDownloadsFromTheServerReportsProgressAndOpensTheInstaller() throws Exception {
        byte[] apk = new byte[20_000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CountDownLatch rest = new CountDownLatch(1);
        server.createContext("/update.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk, 0, 10_000);
            exchange.getResponseBody().flush();
            try {
                rest.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            exchange.getResponseBody().write(apk, 10_000, 10_000);
            exchange.close();
        });
        server.start();
        try {
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            List<Object> events = dart.listen("copynsync/app_update_events", null);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/update.apk";
            assertEquals("started", TestSupport.call(dart, "copynsync/app_updates", "downloadAndInstallApk", args("downloadUrl", url, "fileName", "new version")).result);
            TestSupport.pumpUntil(() -> !events.isEmpty(), 10_000);
            // Asked again while the first download runs: the partial file stays.
            assertEquals("started", TestSupport.call(dart, "copynsync/app_updates", "downloadAndInstallApk", args("downloadUrl", url, "fileName", "new version")).result);
            rest.countDown();
            TestSupport.pumpUntil(() -> events.contains(Collections.singletonMap("done", true)), 10_000);
            assertEquals(Collections.singletonMap("done", true), events.get(events.size() - 1));
            assertEquals(args("bytesReceived", 20_000L, "totalBytes", 20_000L), events.get(events.size() - 2));
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content://com.solronex.copynsync.fileprovider/updates/new_version.apk", install.getDataString());
            assertTrue(PlatformBridge.connectionsById.isEmpty());
            assertEquals(20_000, new java.io.File(app.getCacheDir(), "updates/new_version.apk").length());
        } finally {
            rest.countDown();
            server.stop(0);
        }
    }

    @Test
    public void clipboardChangesReachTheDartSideButTheAppsOwnWritesDoNot() {
        List<Object> events = dart.listen("copynsync/clipboard_events", null);
        TestSupport.call(dart, "copynsync/android_service", "setRuntimeForeground", args("foreground", true));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "from another app"));
        assertEquals(true, TestSupport.call(dart, "copynsync/clipboard", "writeClipboard", args("text", "from dart")).result);
        assertEquals("from dart", TestSupport.call(dart, "copynsync/clipboard", "readClipboard", null).result);
        TestSupport.call(dart, "copynsync/clipboard", "setSharingEnabled", args("enabled", false));
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "while off"));
        assertEquals(Collections.singletonList("from another app"), events);
        assertNull(TestSupport.prefs("pending_clipboard_text"));
    }

    @Test
    public void clipboardChangeInTheBackgroundIsSavedAsPending() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("x", "later"));
        // Nothing listens on clipboard_events yet, so the change is kept for the Dart side.
        assertFalse(PlatformBridge.initialized);
        dart.listen("copynsync/clipboard_events", null);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("x", "later"));
        TestSupport.pumpUntil(() -> false, 50);
        assertEquals("later", TestSupport.prefs("pending_clipboard_text"));
        assertEquals("[\"clipboard_changed_pending\"]", TestSupport.prefs("service_action_queue"));
    }

    @Test
    public void networkChangesReachTheDartSideOncePerChange() {
        List<Object> events = dart.listen("copynsync/network_events", null);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        NetworkCapabilities usable = ShadowNetworkCapabilities.newInstance();
        shadowOf(usable).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(usable).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        callback.onCapabilitiesChanged(null, usable);
        callback.onCapabilitiesChanged(null, usable);
        callback.onLost(null);
        TestSupport.pumpUntil(() -> false, 50);
        assertEquals(2, events.size());
        assertEquals(false, PlatformBridge.lastClipboardEnabled);
    }
}
