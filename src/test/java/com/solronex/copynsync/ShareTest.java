/*
 * Launches the share-receiving activity with real share intents and reads the sheet's visible
 * texts from the first child of its content view. Before each launch the tests write device state
 * into the Flutter preferences (onboarded flag, paired peers JSON, connected ids and when they
 * were updated); shared files come from a local content provider keyed by URI string. Tests then
 * click texts on the sheet and check the result through the activity's finishing flag, its UI
 * state, toasts and the app's own preferences, pumping the main looper while background copying
 * and dispatch run.
 */
package com.solronex.copynsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import host.ComposeHostView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sharing into the app: ShareReceiveActivity as Android starts it, and its sheet as the Compose stand-in runs it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Three paired peers: d1 named beta on Linux, d2 named Alpha with an empty platform, and one
     * whose deviceId is a single space, which the sheet leaves out, so two peers are counted.
     */
    static final String PEERS = "[{\"identity\":{\"deviceId\":\"d1\",\"displayName\":\"beta\",\"platform\":\"Linux\"}},"
            + "{\"identity\":{\"deviceId\":\"d2\",\"displayName\":\"Alpha\",\"platform\":\"\"}},"
            + "{\"identity\":{\"deviceId\":\" \",\"displayName\":\"skipped\"}}]";
    Application app;
    ShareReceiveActivity activity;
    ActivityController<ShareReceiveActivity> controller;
    ComposeHostView host;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetBridge();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Stamps the connected ids as updated now, so they count as fresh.
     */
    void device(boolean onboarded, String peers, String... connected) {
        device(onboarded, peers, System.currentTimeMillis(), connected);
    }

    void device(boolean onboarded, String peers, long idsUpdatedAt, String... connected) {
        // Keys carry the flutter. prefix that Flutter's preferences plugin uses on Android, and
        // connected ids are stored as a JSON array string; commit writes synchronously so the
        // activity sees them when it starts.
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.onboarded", onboarded)
                .putString("flutter.paired_peers", peers)
                .putString("flutter.connected_device_ids", new JSONArray(Arrays.asList(connected)).toString())
                .putLong("flutter.connected_device_ids_updated_at_ms", idsUpdatedAt).commit();
    }

    List<String> share(Intent intent) {
        intent.setClass(app, ShareReceiveActivity.class);
        // setup runs create, start, resume and visible, so onCreate's choice to finish at once or
        // show the sheet has been made when this returns.
        controller = Robolectric.buildActivity(ShareReceiveActivity.class, intent).setup();
        activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // When the activity finished without showing the sheet nothing was added to the content
        // view, so host stays null and shown returns null.
        host = content.getChildCount() > 0 ? (ComposeHostView) content.getChildAt(0) : null;
        return shown();
    }

    List<String> shown() {
        // A condition that is never true turns pumpUntil into a fixed wait of about 30 ms, letting
        // posted UI work run.
        TestSupport.pumpUntil(() -> false, 30);
        return host == null ? null : host.getShownTexts();
    }

    static Intent send(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    Intent sendFiles(String... uris) {
        ArrayList<Uri> list = new ArrayList<>();
        for (String uri : uris) list.add(Uri.parse(uri));
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
    }

    /** A content provider with one file per URI, as a sharing app or the media store serves it. */
    public static class Files extends android.content.ContentProvider {
        /**
         * Bytes served for each URI string; their length is also the default size reported by
         * query.
         */
        static final java.util.Map<String, byte[]> FILES = new java.util.HashMap<>();
        /**
         * Sizes that override the stored bytes, so a test can report a huge file without writing
         * one.
         */
        static final java.util.Map<String, Long> SIZES = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Returns one row whatever the selection; each requested column is either _size or
            // gets the last path segment as a name.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // getOrDefault evaluates its default before the lookup, so every queried URI needs
                // a FILES entry even when SIZES overrides it; for example big.bin reports
                // 134217728 while holding 14 bytes.
                row[i] = columns[i].equals("_size") ? (Object) SIZES.getOrDefault(uri.toString(), (long) FILES.get(uri.toString()).length)
                        : uri.getLastPathSegment();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The media authority gives image/png and any other gives text/plain, which is why the
            // big docs file is labelled Text.
            return uri.getAuthority().equals("media") ? "image/png" : "text/plain";
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // Each open writes the bytes to a new temporary file so the reader gets a real
                // file descriptor.
                File file = File.createTempFile("share", ".bin");
                java.nio.file.Files.write(file.toPath(), FILES.get(uri.toString()));
                return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so an I/O failure is rewrapped.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Uri content(String uri, String text) {
        Uri parsed = Uri.parse(uri);
        Files.FILES.put(uri, text.getBytes());
        // Registers the provider under the URI's authority so the content resolver routes these
        // URIs to it.
        Robolectric.setupContentProvider(Files.class, parsed.getAuthority());
        return parsed;
    }

    @Test
    public void selectedTextIsHandedToTheAppAndBlankTextJustCloses() {
        // Selected text arrives with spaces around it; the app stores it trimmed, as note.
        share(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "  note "));
        assertTrue(activity.isFinishing());
        assertEquals("note", TestSupport.prefs("pending_clipboard_text"));
        // The service action queue is a JSON array; this share queues exactly one action.
        assertEquals("[\"send_clipboard_pending\"]", TestSupport.prefs("service_action_queue"));
        assertTrue(TestSupport.prefs("service_diagnostics").contains("process_text_share"));
        // Whitespace only leaves nothing to send, so the activity finishes without adding the
        // sheet.
        share(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "   "));
        assertTrue(activity.isFinishing());
        assertNull(host);
    }

    @Test
    public void sheetListsPairedPeersConnectedFirst() {
        // Only d2 is connected, stamped now.
        device(true, PEERS, "d2");
        List<String> texts = share(send("hello"));
        // Worked order: Alpha (d2) is connected, so it comes first with Ready now, and its empty
        // platform shows as Unknown device; beta follows as Linux, Offline. 1 of 2 ready counts
        // connected peers against usable ones, and hello gives 5 characters.
        assertEquals(Arrays.asList("TEXT", "Send now", "Share text",
                "Text - 5 characters ready to sync as clipboard. Choose a trusted device.", "Trusted devices",
                "Choose where this file should land.", "1 of 2 ready", "Alpha", "Unknown device", "Ready now",
                "beta", "Linux", "Offline"), texts);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setUpAndNoPeerMessagesOfferToOpenTheApp() {
        // Not onboarded: the setup message is shown even though peers exist.
        device(false, PEERS);
        assertTrue(share(send("x")).contains("Finish setting up Copynsync first, then you can send straight from Android share sheets."));
        device(true, "[]");
        // file URIs have no provider to size them, so the summary reads Unknown size; an empty
        // peer list gives the pair-first message and the open button.
        List<String> texts = share(sendFiles("file:///tmp/a.txt", "file:///tmp/b.png"));
        assertEquals(Arrays.asList("FILES", "Send now", "Send 2 files", "2 files - Unknown size ready to sync. Choose a trusted device.",
                "No trusted devices yet. Pair a device in Copynsync, then share again from any app.", "Open Copynsync"), texts);
        assertTrue(host.clickText("Open Copynsync"));
        // Lets the click's work run before the started activity is read.
        shown();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staleConnectedIdsAreIgnoredAndA128MiBShareImportsAsLarge() {
        content("content://docs/big.bin", "not really big");
        // 128 * 1024 * 1024 = 134217728 bytes, shown as 128.0 MB.
        Files.SIZES.put("content://docs/big.bin", 128L * 1024 * 1024);
        // Connected ids stamped 46 seconds ago are treated as stale, so d1 is not shown as Ready
        // now.
        device(true, PEERS, System.currentTimeMillis() - 46_000, "d1");
        List<String> texts = share(sendFiles("content://docs/big.bin"));
        assertTrue(texts.toString(), texts.contains("Text - 128.0 MB ready to sync. Choose a trusted device.") && !texts.contains("Ready now"));
        device(true, PEERS, "d1");
        share(sendFiles("content://docs/big.bin"));
        assertTrue(host.clickText("beta"));
        // Read right after the click, before the import ends, the state carries the large-share
        // status and the sending flag.
        app.bridge.ShareTargetSheetUiState status = (app.bridge.ShareTargetSheetUiState) activity.uiState.getValue();
        assertEquals("Importing large share", status.statusTitle);
        assertEquals("Copying this shared file into Copynsync before sending.", status.statusMessage);
        assertTrue(status.isSending);
        // The dispatch entry is written only after the copy completes, which may take seconds.
        TestSupport.pumpUntil(() -> String.valueOf(TestSupport.prefs("pending_share_dispatches")).contains("big.bin"), 5000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingUsableCloses() {
        share(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAPeerSendsPreloadedFilesAsOneBatch() throws Exception {
        device(true, PEERS, "d1");
        content("content://docs/one.txt", "first file");
        content("content://docs/two.txt", "second");
        share(sendFiles("content://docs/one.txt", "content://docs/two.txt"));
        // Waits for the background preload that copies the shared files into the cache, so the
        // click finds them ready.
        TestSupport.pumpUntil(() -> activity.preloadTask != null && activity.preloadTask.isDone(), 5000);
        assertTrue(host.clickText("beta"));
        TestSupport.pumpUntil(() -> activity.isFinishing(), 5000);
        TestSupport.pumpUntil(() -> String.valueOf(TestSupport.prefs("pending_share_dispatches")).contains("two.txt"), 5000);
        JSONArray dispatches = new JSONArray(TestSupport.prefs("pending_share_dispatches"));
        // One dispatch per file, both sharing a batch id and aimed at d1.
        assertEquals(2, dispatches.length());
        assertEquals(dispatches.getJSONObject(0).getString("batchId"), dispatches.getJSONObject(1).getString("batchId"));
        assertEquals("d1", dispatches.getJSONObject(0).getString("targetDeviceId"));
        File copy = new File(dispatches.getJSONObject(0).getString("sourcePath"));
        assertEquals(new File(app.getCacheDir(), "incoming_shares"), copy.getParentFile());
        // 10 bytes is the length of first file, so the copy holds the provider's bytes.
        assertEquals(10, copy.length());
        assertEquals("Sending to beta", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dismissingWhileIdleClosesAndDeletesThePreloadedCopy() {
        device(true, PEERS, "d1");
        content("content://docs/one.txt", "first file");
        share(sendFiles("content://docs/one.txt"));
        TestSupport.pumpUntil(() -> activity.preloadTask != null && activity.preloadTask.isDone(), 5000);
        // The preload left exactly one copy in the incoming_shares cache folder.
        File[] copies = new File(app.getCacheDir(), "incoming_shares").listFiles();
        assertEquals(1, copies.length);
        assertTrue(host.clickText("Dismiss sheet"));
        shown();
        assertTrue(activity.isFinishing());
        // The copy is removed during teardown and may go a little later, hence the wait after
        // destroy.
        controller.pause().stop().destroy();
        TestSupport.pumpUntil(() -> !copies[0].exists(), 2000);
        assertFalse(copies[0].exists());
    }

    @Test
    public void deniedMediaPermissionShowsPermissionNeeded() {
        device(true, PEERS, "d1");
        content("content://media/external/images/media/9", "pixels");
        share(sendFiles("content://media/external/images/media/9"));
        // Media URIs are not preloaded before access is granted.
        assertNull(activity.preloadTask);
        assertTrue(host.clickText("beta"));
        assertEquals(6001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Each -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(6001, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1, -1});
        List<String> texts = shown();
        assertTrue(texts.toString(), texts.contains("Permission needed") && texts.contains("Media access is required to send these shared files."));
        assertEquals("Media access is required to send these shared files.", ShadowToast.getTextOfLatestToast());
        // A denied request queues nothing for sending.
        assertNull(TestSupport.prefs("pending_share_dispatches"));
    }
}
