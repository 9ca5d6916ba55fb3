package com.solronex.copynsync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.bridge.PlatformBridge;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** copynsync/file_ingress and MainActivity's channel, played from the Dart side; TLS on loopback. */
@RunWith(RobolectricTestRunner.class)
public class FileIngressTest {
    static final String INGRESS = "copynsync/file_ingress";
    static String certPem;
    static String keyPem;
    static String fingerprint;
    Application app;
    MainActivity main;
    DartExecutor dart;

    @BeforeClass
    public static void makeCertificate() throws Exception {
        File store = File.createTempFile("tls", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "t",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        X509Certificate cert = (X509Certificate) keys.getCertificate("t");
        Base64.Encoder pem = Base64.getMimeEncoder(64, "\n".getBytes());
        certPem = "-----BEGIN CERTIFICATE-----\n" + pem.encodeToString(cert.getEncoded()) + "\n-----END CERTIFICATE-----\n";
        keyPem = "-----BEGIN PRIVATE KEY-----\n" + pem.encodeToString(keys.getKey("t", "secret".toCharArray()).getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(cert.getEncoded())) hex.append(String.format("%02x", b));
        fingerprint = hex.toString();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetBridge();
        app = RuntimeEnvironment.getApplication();
        main = TestSupport.startMain();
        dart = TestSupport.dart(main);
    }

    File file(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    Map register(String transferId, File source) {
        DartReply reply = TestSupport.call(dart, INGRESS, "registerDirectTransfer", ChannelsTest.args("transferId", transferId,
                "sourcePath", source.getPath(), "fileName", source.getName(), "fileSizeBytes", source.length(),
                "targetDeviceId", "peer-1", "certificatePem", certPem, "privateKeyPem", keyPem, "checksumSha256", "abc"));
        return (Map) reply.result;
    }

    static HttpURLConnection open(int port, String path, String method, String token, String device) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://127.0.0.1:" + port + path).openConnection();
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String type) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String type) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        connection.setSSLSocketFactory(context.getSocketFactory());
        connection.setHostnameVerifier((host, session) -> true);
        connection.setRequestMethod(method);
        connection.setRequestProperty("x-copynsync-transfer-token", token);
        connection.setRequestProperty("x-copynsync-device-id", device);
        return connection;
    }

    @Test
    public void registeredTransferIsServedOverTlsOnlyToItsPeer() throws Exception {
        File source = file("report.txt", "hello peer");
        Map route = register("t1", source);
        int port = (Integer) route.get("port");
        String token = (String) route.get("token");
        assertEquals(true, route.get("secure"));
        HttpURLConnection ok = open(port, "/native-transfer/t1", "GET", token, "peer-1");
        assertEquals(200, ok.getResponseCode());
        assertEquals("report.txt", ok.getHeaderField("x-copynsync-file-name"));
        assertEquals("10", ok.getHeaderField("x-copynsync-file-size"));
        assertEquals("abc", ok.getHeaderField("x-copynsync-file-sha256"));
        assertEquals("hello peer", new String(ok.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(403, open(port, "/native-transfer/t1", "GET", "wrong", "peer-1").getResponseCode());
        assertEquals(403, open(port, "/native-transfer/t1", "GET", token, "peer-2").getResponseCode());
        assertEquals(404, open(port, "/native-transfer/nope", "GET", token, "peer-1").getResponseCode());
        assertEquals(405, open(port, "/native-transfer/t1", "PUT", token, "peer-1").getResponseCode());
        assertEquals(port, register("t2", source).get("port"));
        TestSupport.call(dart, INGRESS, "unregisterDirectTransfer", ChannelsTest.args("transferId", "t1"));
        assertEquals(404, open(port, "/native-transfer/t1", "GET", token, "peer-1").getResponseCode());
    }

    @Test
    public void directDownloadPinsTheCertificateAndReportsStages() throws Exception {
        File source = file("photo.bin", "0123456789abcdef");
        Map route = register("t3", source);
        List<Object> stages = dart.listen("copynsync/file_ingress_receive_events", null);
        File destination = new File(app.getFilesDir(), "in/photo.bin");
        Map<String, Object> args = ChannelsTest.args("requestId", "r1", "scheme", "https", "host", "127.0.0.1",
                "port", route.get("port"), "path", "/native-transfer/t3", "destinationPath", destination.getPath(),
                "headers", ChannelsTest.args("x-copynsync-transfer-token", route.get("token"), "x-copynsync-device-id", "peer-1"),
                "expectedFingerprint", fingerprint.toUpperCase());
        Map result = (Map) TestSupport.call(dart, INGRESS, "downloadDirectTransfer", args).result;
        assertEquals("photo.bin", result.get("name"));
        assertEquals(16L, result.get("size"));
        assertEquals(destination.getPath(), result.get("path"));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(destination.toPath()));
        List<Object> names = new ArrayList<>();
        for (Object stage : stages) names.add(((Map) stage).get("stage"));
        assertEquals(List.of("headers", "first_byte", "progress", "complete"), names);

        args.put("expectedFingerprint", "00");
        assertEquals("file_ingress_failed", TestSupport.call(dart, INGRESS, "downloadDirectTransfer", args).errorCode);
        assertFalse(destination.exists());
        args.put("port", 0);
        assertEquals("bad_args", TestSupport.call(dart, INGRESS, "downloadDirectTransfer", args).errorCode);
    }

    @Test
    public void sharedUriIsStreamedInChunksThenDone() throws Exception {
        ShareTest.Files.FILES.put("content://docs/s.txt", "stream me".getBytes());
        org.robolectric.Robolectric.setupContentProvider(ShareTest.Files.class, "docs");
        List<Object> events = dart.listen("copynsync/file_ingress_stream_events", null);
        TestSupport.call(dart, INGRESS, "startSharedUriReadStream", ChannelsTest.args("requestId", "q", "sourceUri", "content://docs/s.txt"));
        TestSupport.pumpUntil(() -> events.size() >= 2, 5000);
        assertArrayEquals("stream me".getBytes(), (byte[]) ((Map) events.get(0)).get("chunk"));
        assertEquals(true, ((Map) events.get(1)).get("done"));
        TestSupport.call(dart, INGRESS, "startSharedUriReadStream", ChannelsTest.args("requestId", "q2", "sourceUri", "content://nobody/x"));
        TestSupport.pumpUntil(() -> events.size() >= 3, 5000);
        assertNotNull(((Map) events.get(2)).get("error"));
        assertEquals("error", TestSupport.call(dart, INGRESS, "startSharedUriReadStream", ChannelsTest.args("requestId", "")).errorCode);
    }

    @Test
    public void sharedUriIsMaterializedIntoTheCache() throws Exception {
        ShareTest.Files.FILES.put("content://docs/m.txt", "cached".getBytes());
        org.robolectric.Robolectric.setupContentProvider(ShareTest.Files.class, "docs");
        String path = (String) TestSupport.call(dart, INGRESS, "materializeSharedUriToCache",
                ChannelsTest.args("sourceUri", "content://docs/m.txt", "fileName", "a/b.txt")).result;
        assertEquals(new File(app.getCacheDir(), "incoming_shares"), new File(path).getParentFile());
        assertTrue(path.endsWith("-a_b.txt"));
        assertEquals("cached", new String(Files.readAllBytes(new File(path).toPath())));
    }

    @Test
    public void receivedFilesAreSavedWithoutOverwritingAndOpen() throws Exception {
        File source = file("notes.txt", "saved");
        Map<String, Object> args = ChannelsTest.args("sourcePath", source.getPath(), "fileName", "notes.txt", "mimeType", "text/plain");
        DartReply firstSave = TestSupport.call(dart, INGRESS, "saveReceivedFile", args);
        assertEquals(firstSave.errorMessage, "content://com.solronex.copynsync.fileprovider/downloads/notes.txt", firstSave.result);
        String second = (String) TestSupport.call(dart, INGRESS, "saveReceivedFile", args).result;
        assertEquals("content://com.solronex.copynsync.fileprovider/downloads/notes(1).txt", second);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CopyNSync/notes(1).txt");
        assertEquals("saved", new String(Files.readAllBytes(saved.toPath())));
        args.put("sourcePath", "/missing");
        assertEquals("file_ingress_failed", TestSupport.call(dart, INGRESS, "saveReceivedFile", args).errorCode);
        TestSupport.call(dart, INGRESS, "openSavedFile", ChannelsTest.args("savedPath", second));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(second), view.getData());
        assertEquals("text/plain", view.getType());
        TestSupport.call(dart, INGRESS, "revealSavedFile", ChannelsTest.args("savedPath", second));
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("Download%2FCopyNSync"));
    }

    @Test
    public void pendingSharesAreHandedOutOnceAndClearStateEndsTheServer() throws Exception {
        app.getSharedPreferences("copynsync_prefs", 0).edit()
                .putString("pending_file_shares", "[{\"sourcePath\":\"/a\",\"fileName\":\"a\",\"fileSizeBytes\":3,\"mimeType\":\" \"},7]")
                .putString("pending_share_dispatches", "[{\"sourcePath\":\"/b\",\"targetDeviceId\":\"d1\",\"batchId\":\"x\"}]").commit();
        List shares = (List) TestSupport.call(dart, INGRESS, "consumePendingShares", null).result;
        assertEquals(1, shares.size());
        assertEquals(3L, ((Map) shares.get(0)).get("fileSizeBytes"));
        assertNull(((Map) shares.get(0)).get("mimeType"));
        assertEquals(List.of(), TestSupport.call(dart, INGRESS, "consumePendingShares", null).result);
        assertEquals("d1", ((Map) ((List) TestSupport.call(dart, INGRESS, "consumePendingShareDispatches", null).result).get(0)).get("targetDeviceId"));
        register("t4", file("x.txt", "x"));
        TestSupport.call(dart, INGRESS, "clearNativeAppState", null);
        assertNull(PlatformBridge.INSTANCE.getTlsServerSocket());
        assertTrue(PlatformBridge.INSTANCE.getPendingSends().isEmpty());
        assertTrue(app.getSharedPreferences("copynsync_prefs", 0).getAll().isEmpty());
    }

    @Test
    public void pickedFilesComeBackAsFileMaps() throws Exception {
        ShareTest.Files.FILES.put("content://docs/p.pdf", "pdf!".getBytes());
        org.robolectric.Robolectric.setupContentProvider(ShareTest.Files.class, "docs");
        DartReply reply = dart.invokeMethod(INGRESS, "pickLocalFiles", null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/p.pdf")));
        TestSupport.pumpUntil(() -> reply.replied, 2000);
        Map picked = (Map) ((List) reply.result).get(0);
        assertEquals("content://docs/p.pdf", picked.get("sourcePath"));
        assertEquals("p.pdf", picked.get("fileName"));
        assertEquals(4L, picked.get("fileSizeBytes"));
        assertEquals("text", picked.get("contentKind"));
        DartReply cancelled = dart.invokeMethod(INGRESS, "pickLocalFile", null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestSupport.pumpUntil(() -> cancelled.replied, 2000);
        assertTrue(cancelled.replied);
        assertNull(cancelled.result);
    }

    @Test
    public void permissionRequestsAnswerWhenTheResultArrives() {
        DartReply first = dart.invokeMethod("copynsync/device", "requestNotificationPermission", null);
        assertFalse(first.replied);
        assertEquals("in_progress", TestSupport.call(dart, "copynsync/device", "requestNotificationPermission", null).errorCode);
        main.onRequestPermissionsResult(5001, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        assertEquals(true, first.result);
        DartReply media = dart.invokeMethod("copynsync/device", "requestMediaPermission", null);
        main.onRequestPermissionsResult(5002, new String[0], new int[0]);
        assertEquals(false, media.result);
        assertEquals(false, TestSupport.call(dart, "copynsync/device", "isMediaPermissionGranted", null).result);
    }
}
