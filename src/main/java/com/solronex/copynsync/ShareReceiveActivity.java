/*
 * Turns an incoming Android share (SEND, SEND_MULTIPLE or PROCESS_TEXT) into a sheet for picking a
 * paired device, and starts copying the shared content in the background before the user chooses.
 * Selected text from PROCESS_TEXT goes straight to the clipboard and the activity closes with no
 * UI. Other shares are gathered by collectShareItems into SharedItem objects, summed and labelled
 * into a ShareTargetSheetUiState held in uiState, and then shown through a Compose host view.
 * requestPermissionsOrPreload starts the preload only when every needed media permission is held,
 * and onRequestPermissionsResult retries it after a grant. The preload thread, its FutureTask and
 * the synchronized set of owned paths form shared state that cancelPreload tears down, unless
 * keepPreload is set when the activity is destroyed.
 */
package com.solronex.copynsync;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import app.callback.CacheCleanupTask;
import app.callback.WebViewTaskRunnable;

import app.gesture.DispatchTask;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import sorting.PeerComparator;

import comparison.ComparatorWrapper;

import screen.ShareScreenContent;

import host.ComposeHostView;

import app.bridge.ImportPreparationPlan;
import app.bridge.NativePeer;
import app.bridge.PlatformBridge;
import app.bridge.ShareImportTask;
import app.bridge.ShareTargetSheetUiState;
import app.bridge.SharedItem;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import activity.BaseActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;

import state.StateHolder;
import state.ComposerOps;

import org.json.JSONArray;
import org.json.JSONObject;

import composable.ComposableBlock;

public final class ShareReceiveActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to treat a result as the media
     * permission answer; results with any other code are passed to the superclass.
     */
    private static final int MEDIA_PERMISSION_REQUEST_CODE = 6001;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Connected-device ids saved in preferences are used only if they were written within this
     * many milliseconds (45 seconds) before the sheet is built.
     */
    public final long connectedDevicesFreshnessMs;
    /**
     * Plans whose known byte total reaches this value (134,217,728 bytes, 128 MiB) are marked as
     * large imports, which changes the progress headline.
     */
    public final long largeImportThresholdBytes;
    /**
     * 120 milliseconds.
     */
    public final long updateIntervalMs;
    /**
     * 256 KiB, that is 262,144 bytes.
     */
    public final int bufferSize;

    /**
     * Observable sheet state read by the Compose content; onCreate replaces the empty initial
     * value and updateStatus swaps in a copy with new status fields.
     */
    public final StateHolder uiState;
    /**
     * Observable flag that onCreate sets to true just before the share screen is attached.
     */
    public final StateHolder sharing;
    public Function0 preloadHandle;
    /**
     * Run at most once: onRequestPermissionsResult clears it before invoking it, and only when
     * every permission was granted.
     */
    public DispatchTask pendingPermissionCallback;
    public Thread preloadThread;
    /**
     * Non-null while a preload is active, so startPreload does nothing until cancelPreload clears
     * it.
     */
    public FutureTask preloadTask;
    /**
     * When false, reportImportProgress still records the byte count but posts no UI update; a
     * permission denial sets it to false.
     */
    public boolean showProgress;
    /**
     * Volatile because the preload side writes it while other threads may read it.
     */
    public volatile long preloadedBytes;
    /**
     * Synchronized, insertion-ordered set; cancelPreload snapshots and clears it under its lock
     * and hands the snapshot to a background cleanup.
     */
    public final Set preloadedOwnedPaths;
    /**
     * When true, onDestroy leaves the preload running instead of cancelling it.
     */
    public boolean keepPreload;

    public ShareReceiveActivity() {
        this.connectedDevicesFreshnessMs = 45_000L;
        this.largeImportThresholdBytes = 128L * 1024L * 1024L;
        this.updateIntervalMs = 120L;
        this.bufferSize = 256 * 1024;
        this.uiState = ComposerOps.mutableStateOf(new ShareTargetSheetUiState(null, null, null, null, null, 2047));
        this.sharing = ComposerOps.mutableStateOf(Boolean.FALSE);
        this.preloadedOwnedPaths = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    /**
     * Matching ignores case and uses Locale.ROOT, so "PDF" and "pdf" both give "PDF"; null or any
     * kind not listed gives "File".
     */
    public static String contentKindLabel(String contentKind) {
        String lowerKind;
        if (contentKind != null) {
            lowerKind = contentKind.toLowerCase(Locale.ROOT);
        } else {
            lowerKind = null;
        }
        if (lowerKind != null) {
            switch (lowerKind) {
                case "archive":
                    return "Archive";
                case "pdf":
                    return "PDF";
                case "text":
                    return "Text";
                case "audio":
                    return "Audio";
                case "image":
                    return "Image";
                case "video":
                    return "Video";
                case "document":
                    return "Document";
                default:
                    break;
            }
        }
        return "File";
    }

    /**
     * Only a count of exactly 1 uses the singular, so pluralize("file", 0, "files") gives "0
     * files" and a count of 2 gives "2 files".
     */
    public static String pluralize(String singular, int count, String plural) {
        if (count == 1) {
            return "1 ".concat(singular);
        }
        return count + " " + plural;
    }

    /**
     * Zero and negative sizes give "Unknown size". Otherwise the size is divided by 1024 until it
     * is below 1024 or reaches TB, the last unit; 500 gives "500 B", 1536 gives "1.5 KB", and
     * 2,000,000 gives "1.9 MB".
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0L) {
            return "Unknown size";
        }
        List units = CollectionsKt.listOf(new String[]{"B", "KB", "MB", "GB", "TB"});
        double size = bytes;
        int unitIndex = 0;
        // The unit index is capped at the last index, so sizes of 1024 TB or more stay in TB and
        // show values of 1024 or above.
        while (size >= 1024.0 && unitIndex < CollectionsKt.getLastIndex(units)) {
            size /= (double) 1024;
            unitIndex++;
        }
        if (unitIndex == 0) {
            // Plain bytes are shown as a whole number with no decimal place.
            return (int) size + " " + units.get(unitIndex);
        }
        // String.format without a Locale uses the device's default locale, so the decimal
        // separator can differ, for example "1,5 KB".
        return String.format("%.1f %s", size, units.get(unitIndex));
    }

    /**
     * Collects the Android permissions needed to read the shared items; the LinkedHashSet drops
     * repeats and keeps the order in which they were first needed.
     */
    public static LinkedHashSet requiredMediaPermissions(ArrayList items) {
        LinkedHashSet permissions = new LinkedHashSet<>();
        for (SharedItem item : (ArrayList<SharedItem>) items) {
            Uri uri = item.uri;
            Map preview = (Map) item.preview;
            // Only content URIs whose authority is exactly "media" need a permission; file, text
            // and other provider items are skipped.
            if (uri == null || !Intrinsics.areEqual(uri.getScheme(), "content")
                    || !Intrinsics.areEqual(uri.getAuthority(), "media")) {
                continue;
            }
            // Below API 33 one storage permission covers every media type, so the MIME type is not
            // checked.
            if (Build.VERSION.SDK_INT < 33) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                continue;
            }
            // The MIME type comes from the item's preview map; a missing or non-String value leads
            // to the fallback below.
            Object rawMimeType = preview.get("mimeType");
            String mimeType = rawMimeType instanceof String ? (String) rawMimeType : null;
            if (mimeType != null && mimeType.startsWith("video/")) {
                permissions.add("android.permission.READ_MEDIA_VIDEO");
                continue;
            }
            if (mimeType != null && mimeType.startsWith("audio/")) {
                permissions.add("android.permission.READ_MEDIA_AUDIO");
                continue;
            }
            if (mimeType != null && mimeType.startsWith("image/")) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
                continue;
            }
            // Unknown media type: ask for every media permission.
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
            permissions.add("android.permission.READ_MEDIA_AUDIO");
        }
        return permissions;
    }

    /**
     * Builds the preload plan from content-scheme items only, so shared text and non-content URIs
     * are left out of the count, the total and the unknown-size flag.
     */
    public final ImportPreparationPlan buildImportPlan(ArrayList items) {
        ArrayList contentItems = new ArrayList<>();
        for (Object item : items) {
            if (isContentUri((SharedItem) item)) {
                contentItems.add(item);
            }
        }

        long totalBytes = 0L;
        for (Object item : contentItems) {
            // Sizes that are missing, not a Long, or not positive add nothing to the total.
            Object rawSize = ((Map) ((SharedItem) item).preview).get("fileSizeBytes");
            Long size = rawSize instanceof Long ? (Long) rawSize : null;
            long knownSize = 0L;
            if (size != null && size.longValue() > 0L) {
                knownSize = size;
            }
            totalBytes += knownSize;
        }

        // A separate pass sets the flag as soon as one content item lacks a positive Long size.
        // With no content items it stays false and the total stays 0.
        boolean hasUnknownSize = false;
        for (Object item : contentItems) {
            Object rawSize = ((Map) ((SharedItem) item).preview).get("fileSizeBytes");
            Long size = rawSize instanceof Long ? (Long) rawSize : null;
            if ((size != null ? size.longValue() : 0L) <= 0L) {
                hasUnknownSize = true;
                break;
            }
        }

        // Example: items of 100 MiB and of unknown size give count 2, total 104,857,600, unknown
        // size true and large false, because the total is below the threshold.
        return new ImportPreparationPlan(contentItems.size(), totalBytes, hasUnknownSize, totalBytes >= largeImportThresholdBytes);
    }

    /**
     * Records imported bytes and, when showProgress is true, builds status texts from the plan and
     * posts them to the UI. Nothing happens at all when the plan has no import items.
     */
    public final void reportImportProgress(ImportPreparationPlan plan, long importedBytes, String itemName, int currentIndex, int itemCount) {
        if (plan.importItemCount > 0) {
            // Stored before the showProgress check, so the byte count stays current even while
            // progress is hidden.
            preloadedBytes = importedBytes;
            if (!showProgress) {
                return;
            }

            String importHeadline = plan.importItemCount <= 0 ? "Sending offer"
                    : plan.isLargeImport ? "Importing large share" : "Importing share";

            String importStageLabel;
            String progressLabel;
            Float progress = null;
            if (itemCount <= 0) {
                importStageLabel = "Preparing the shared file...";
            } else if (itemName != null && !StringsKt.isBlank(itemName)) {
                // Names are cut to their first 48 characters so the stage label stays short.
                int end = 48;
                int length = itemName.length();
                if (end > length) {
                    end = length;
                }

                String shortName = itemName.substring(0, end);
                // Indexes below 1 are shown as 1, so index 0 of 3 reads "1 of 3".
                int index = currentIndex >= 1 ? currentIndex : 1;
                importStageLabel = "Importing " + shortName + " (" + index + " of " + itemCount + ").";
            } else {
                importStageLabel = "Importing item " + (currentIndex < 1 ? 1 : currentIndex) + " of " + itemCount + '.';
            }

            // A fraction is given only when every size is known and the total is positive; it is
            // clamped to 0 to 1, so 64 MiB of 128 MiB gives 0.5 and a byte count over the total
            // gives 1.0.
            if (!plan.hasUnknownImportSize && plan.totalImportBytes > 0L) {
                progress = (float) RangesKt.coerceIn((double) importedBytes / (double) plan.totalImportBytes, 0.0D, 1.0D);
            }

            if (!plan.hasUnknownImportSize && plan.totalImportBytes > 0L) {
                // With known sizes the label reads, for example, "64.0 MB of 128.0 MB"; with
                // unknown sizes it shows only the bytes copied so far, or a waiting message before
                // any arrive.
                progressLabel = formatSize(importedBytes) + " of " + formatSize(plan.totalImportBytes);
            } else if (importedBytes > 0L) {
                progressLabel = formatSize(importedBytes) + " imported";
            } else {
                progressLabel = "Waiting for the source app to provide the file...";
            }

            // runOnUiThread hands the texts and fraction to the main thread, so this method can be
            // called from a background thread.
            this.runOnUiThread(new WebViewTaskRunnable(this, importStageLabel, importHeadline, progressLabel, progress));
        }
    }

    /**
     * Starts the preload on a dedicated thread only when none is recorded; a second call while a
     * task exists is ignored, even with different items.
     */
    public final void startPreload(ArrayList importItems, ImportPreparationPlan importPlan) {
        if (preloadTask == null) {
            // The byte counter is reset before the new task starts, so progress from an earlier
            // preload is not carried over.
            preloadedBytes = 0L;
            // Wrapping the work in a FutureTask lets cancelPreload cancel it with interruption;
            // the task is stored before the thread starts.
            final FutureTask task = new FutureTask<>(new ShareImportTask(this, importItems, importPlan));
            preloadTask = task;
            Thread thread = new Thread(task, "CopyNSyncSharePreload");
            thread.start();
            preloadThread = thread;
        }
    }

    /**
     * Stops any running preload and deletes the files it recorded as owned. Clearing both fields
     * lets a later startPreload begin again.
     */
    public final void cancelPreload() {
        FutureTask task = preloadTask;
        if (task != null) {
            // cancel(true) interrupts the thread running the task if it has started; the explicit
            // interrupt below also covers the recorded thread directly.
            task.cancel(true);
        }

        Thread thread = this.preloadThread;
        if (thread != null) {
            thread.interrupt();
        }

        preloadTask = null;
        preloadThread = null;
        List ownedPaths;
        // A synchronized set must be locked by hand while it is iterated, so copying and clearing
        // happen under one lock and no path added in between is lost.
        synchronized (preloadedOwnedPaths) {
            ownedPaths = CollectionsKt.toList((Iterable) preloadedOwnedPaths);
            preloadedOwnedPaths.clear();
        }

        if (ownedPaths.isEmpty()) return;
        // Cleanup runs on a new thread so file deletion does not block the caller, which may be
        // onDestroy on the main thread.
        new Thread(new CacheCleanupTask(20, ownedPaths)).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CopyNSyncApplication application = null;
        // PROCESS_TEXT is handled before anything else: the trimmed selection is copied to the
        // clipboard and the activity finishes without showing a sheet.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.PROCESS_TEXT")) {
            String sharedText = extractSharedText(intent, false);
            String trimmedText;
            if (sharedText != null) {
                trimmedText = StringsKt.trim(sharedText).toString();
            } else {
                trimmedText = null;
            }

            // Selected text that is null or only whitespace ends the activity with no further
            // work.
            if (trimmedText == null || trimmedText.length() == 0) {
                finishQuietly();
                return;
            }

            Application app = this.getApplication();
            if (app instanceof CopyNSyncApplication) {
                application = (CopyNSyncApplication) app;
            }

            // The event is tracked only when the application object is a CopyNSyncApplication.
            if (application != null) {
                application.trackEvent("process_text_share");
            }

            PlatformBridge.copyTextToClipboard(trimmedText);
            finishQuietly();
            return;
        }

        ArrayList items = collectShareItems(intent);
        // A share with no readable files and no text closes at once, without a sheet.
        if (items.isEmpty()) {
            finishQuietly();
            return;
        }

        // Paired peers come from a JSON array in shared preferences; with no value stored the peer
        // list is empty.
        String pairedPeersJson = this.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.paired_peers", null);
        List connectedIds = CollectionsKt.emptyList();
        List peers;
        if (pairedPeersJson != null) {
            ArrayList parsedPeers = new ArrayList<>();
            peers = parsedPeers;

            try {
                JSONArray peersArray = new JSONArray(pairedPeersJson);
                int length = peersArray.length();

                for (int index = 0; index < length; ++index) {
                    JSONObject peerJson = peersArray.optJSONObject(index);
                    if (peerJson != null) {
                        JSONObject identity = peerJson.optJSONObject("identity");
                        if (identity == null) {
                            identity = new JSONObject();
                        }

                        String deviceId = identity.optString("deviceId");
                        // Entries without a deviceId are skipped; blank display names and
                        // platforms get fixed fallback labels. Every parsed peer starts as not
                        // connected.
                        if (!StringsKt.isBlank(deviceId)) {
                            String displayName = identity.optString("displayName");
                            if (StringsKt.isBlank(displayName)) {
                                displayName = "Unnamed device";
                            }

                            String platform = identity.optString("platform");
                            if (StringsKt.isBlank(platform)) {
                                platform = "Unknown device";
                            }

                            parsedPeers.add(new NativePeer(deviceId, displayName, platform, false));
                        }
                    }
                }
            } catch (Throwable e) {
                // Any parse error discards every peer, including those parsed before the error, so
                // the sheet shows the no-devices message.
                peers = CollectionsKt.emptyList();
            }
        } else {
            peers = CollectionsKt.emptyList();
        }

        boolean onboarded = this.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getBoolean("flutter.onboarded", false);
        ArrayList previews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (SharedItem item : (ArrayList<SharedItem>) items) {
            previews.add(item.preview);
        }

        // This total includes the UTF-8 byte counts of shared text, while fileBytes below counts
        // only items whose shareMode is not "clipboard".
        long totalBytes = 0L;
        for (Map preview : (ArrayList<Map>) previews) {
            Object rawSize = preview.get("fileSizeBytes");
            Long size = rawSize instanceof Long ? (Long) rawSize : null;
            totalBytes += size != null ? size.longValue() : 0L;
        }

        long fileBytes = 0L;
        for (Map preview : (ArrayList<Map>) previews) {
            Object rawShareMode = preview.get("shareMode");
            if (Intrinsics.areEqual(rawShareMode instanceof String ? (String) rawShareMode : null, "clipboard")) {
                continue;
            }
            Object rawSize = preview.get("fileSizeBytes");
            Long size = rawSize instanceof Long ? (Long) rawSize : null;
            fileBytes += size != null ? size.longValue() : 0L;
        }

        int textCount = 0;
        for (Map preview : (ArrayList<Map>) previews) {
            Object rawShareMode = preview.get("shareMode");
            // Counts clipboard-mode text items and throws if the int count overflows.
            if (Intrinsics.areEqual(rawShareMode instanceof String ? (String) rawShareMode : null, "clipboard") && ++textCount < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }

        // Everything that is not clipboard text counts as a file; mixed means at least one of
        // each.
        int fileCount = previews.size() - textCount;
        boolean mixed = textCount > 0 && fileCount > 0;

        String title;
        // Title choice: one item uses its own name or "Share text"; otherwise it depends on the
        // mix. For example, two files and one text give "Send 3 items".
        if (previews.size() == 1) {
            Map preview = (Map) CollectionsKt.first(previews);
            Object rawShareMode = preview.get("shareMode");
            if (Intrinsics.areEqual(rawShareMode instanceof String ? (String) rawShareMode : null, "clipboard")) {
                title = "Share text";
            } else {
                Object rawFileName = preview.get("fileName");
                String fileName = rawFileName instanceof String ? (String) rawFileName : null;
                title = "Send ".concat(fileName == null ? "shared file" : fileName);
            }
        } else if (mixed) {
            title = "Send " + previews.size() + " items";
        } else if (textCount == previews.size()) {
            title = "Share " + pluralize("text", previews.size(), "texts");
        } else {
            title = "Send " + previews.size() + " files";
        }

        String subtitle;
        if (previews.size() == 1) {
            Map preview = (Map) CollectionsKt.first(previews);
            Object rawContentKind = preview.get("contentKind");
            String kindLabel = contentKindLabel(rawContentKind instanceof String ? (String) rawContentKind : null);
            Object rawShareMode = preview.get("shareMode");
            if (Intrinsics.areEqual(rawShareMode instanceof String ? (String) rawShareMode : null, "clipboard")) {
                Object rawCharacterCount = preview.get("characterCount");
                Integer characterCount = rawCharacterCount instanceof Integer ? (Integer) rawCharacterCount : null;
                // A missing or non-Integer character count is shown as 0.
                subtitle = kindLabel + " - " + (characterCount != null ? characterCount.intValue() : 0)
                        + " characters ready to sync as clipboard. Choose a trusted device.";
            } else {
                subtitle = kindLabel + " - " + formatSize(totalBytes) + " ready to sync. Choose a trusted device.";
            }
        } else if (mixed) {
            ArrayList parts = new ArrayList<>();
            if (fileCount > 0) {
                String filesLabel = pluralize("file", fileCount, "files");
                String sizeLabel = " (" + formatSize(fileBytes) + ")";
                parts.add(filesLabel + sizeLabel);
            }

            if (textCount > 0) {
                parts.add(pluralize("text item", textCount, "text items"));
            }

            subtitle = CollectionsKt.joinToString(parts, " and ", "", "", -1, "...", null)
                    + " ready to sync. Choose a trusted device.";
        } else if (textCount == previews.size()) {
            subtitle = pluralize("text item", previews.size(), "text items")
                    + " ready to sync as clipboard. Choose a trusted device.";
        } else {
            subtitle = previews.size() + " files - " + formatSize(totalBytes) + " ready to sync. Choose a trusted device.";
        }

        String heroBadge;
        // The badge is the upper-cased kind label for a single item, so a PDF gives "PDF" and an
        // unknown kind gives "FILE".
        if (previews.size() == 1) {
            Object rawContentKind = ((Map) CollectionsKt.first(previews)).get("contentKind");
            heroBadge = contentKindLabel(rawContentKind instanceof String ? (String) rawContentKind : null).toUpperCase(Locale.ROOT);
        } else if (mixed) {
            heroBadge = "MIXED";
        } else if (textCount == previews.size()) {
            heroBadge = "TEXT";
        } else {
            heroBadge = "FILES";
        }

        ShareTargetSheetUiState sheetState;
        // An unfinished onboarding takes priority over the peer check, so even with peers stored
        // the sheet then shows only the setup message and no peer list.
        if (!onboarded) {
            sheetState = new ShareTargetSheetUiState(heroBadge, title, subtitle, null,
                    "Finish setting up Copynsync first, then you can send straight from Android share sheets.", 1992);
        } else if (peers.isEmpty()) {
            sheetState = new ShareTargetSheetUiState(heroBadge, title, subtitle, null,
                    "No trusted devices yet. Pair a device in Copynsync, then share again from any app.", 1992);
        } else {
            // Ids from PlatformBridge.activeTransfer are used whenever it holds a value; saved
            // preferences are the fallback only when it is null.
            Set activeIds = (Set) PlatformBridge.activeTransfer.get();
            if (activeIds != null) {
                connectedIds = CollectionsKt.toList((Iterable) activeIds);
            } else {
                SharedPreferences preferences = this.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
                long updatedAtMs = preferences.getLong("flutter.connected_device_ids_updated_at_ms", 0L);
                long now = System.currentTimeMillis();
                // Saved ids count only if their timestamp is positive and at most 45 seconds old;
                // written 30 seconds ago they are used, written 60 seconds ago they are ignored
                // and no peer shows as connected.
                if (updatedAtMs > 0L && now - updatedAtMs <= connectedDevicesFreshnessMs) {
                    String connectedIdsJson = preferences.getString("flutter.connected_device_ids", null);
                    if (connectedIdsJson != null) {
                        try {
                            JSONArray idsArray = new JSONArray(connectedIdsJson);
                            ArrayList ids = new ArrayList<>();
                            int length = idsArray.length();

                            for (int index = 0; index < length; ++index) {
                                String id = idsArray.getString(index);
                                ids.add(id);
                            }

                            // The list is assigned only after the whole array parses, so a bad
                            // entry leaves connectedIds empty rather than partly filled.
                            connectedIds = ids;
                        } catch (Throwable e) {
                        }
                    }
                }
            }

            // Peers are rebuilt with their connected flag set from the id list, then sorted by the
            // comparator before going into the sheet state.
            ArrayList markedPeers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(peers, 10));
            for (NativePeer peer : (List<NativePeer>) peers) {
                boolean connected = connectedIds.contains(peer.deviceId);
                String deviceId = peer.deviceId;
                String displayName = peer.displayName;
                String platform = peer.platform;
                markedPeers.add(new NativePeer(deviceId, displayName, platform, connected));
            }

            PeerComparator peerComparator = new PeerComparator(4);
            List sortedPeers = CollectionsKt.sortedWith(markedPeers, new ComparatorWrapper(1, peerComparator));
            sheetState = new ShareTargetSheetUiState(heroBadge, title, subtitle, sortedPeers, null, 2032);
        }

        // The state is set before the content view is built, so the first composition already sees
        // the final sheet.
        uiState.setValue(sheetState);
        // Preloading starts here when permissions allow, while the user is still choosing a
        // device.
        this.requestPermissionsOrPreload(items);
        sharing.setValue(Boolean.TRUE);
        ComposeHostView hostView = new ComposeHostView(this);
        ShareScreenContent screenContent = new ShareScreenContent(this, 2, items);
        hostView.setContent(new ComposableBlock(1782929790, true, screenContent));
        this.setContentView(hostView);
    }

    @Override
    public final void onDestroy() {
        // Skipping the cancel when keepPreload is true leaves the task running and its owned files
        // in place after the activity is destroyed.
        if (!keepPreload) {
            cancelPreload();
        }

        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MEDIA_PERMISSION_REQUEST_CODE) {
            // An empty result array, which Android gives when a request is cancelled, counts as
            // not granted; any non-zero entry also counts as a denial.
            boolean allGranted = grantResults.length != 0;
            for (int result : grantResults) {
                if (result != 0) {
                    allGranted = false;
                    break;
                }
            }

            // The callback is cleared before running so a repeated result cannot run it twice.
            DispatchTask callback = pendingPermissionCallback;
            pendingPermissionCallback = null;
            if (allGranted) {
                // Items are collected again from the current intent and the preload is retried; if
                // a preload is already recorded, startPreload leaves it alone.
                requestPermissionsOrPreload(collectShareItems(this.getIntent()));
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }

            // On denial progress updates are hidden, the sheet shows a permission message, and a
            // long toast repeats it.
            showProgress = false;
            updateStatus(false, "Media access is required to send these shared files.", "Permission needed", null, null);
            Toast.makeText(this.getApplicationContext(), "Media access is required to send these shared files.", Toast.LENGTH_LONG).show();
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the share items: one per readable stream URI, in arrival order, followed by at most
     * one text item when no URI was found.
     */
    public final ArrayList collectShareItems(Intent intent) {
        ArrayList items = new ArrayList<>();
        Collection uris = CollectionsKt.emptyList();
        if (intent != null && (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND")
                || Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE"))) {
            ArrayList streamUris = new ArrayList<>();
            // SEND carries a single stream URI and SEND_MULTIPLE a list; from API 33 the typed
            // IntentCompat getters are used.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND")) {
                if (Build.VERSION.SDK_INT >= 33) {
                    Uri uri = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri.class);
                    if (uri != null) {
                        streamUris.add(uri);
                    }
                } else {
                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                    if (uri != null) {
                        streamUris.add(uri);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 33) {
                ArrayList extraUris = IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri.class);
                if (extraUris != null) {
                    streamUris.addAll(extraUris);
                }
            } else {
                ArrayList extraUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (extraUris != null) {
                    streamUris.addAll(extraUris);
                }
            }

            // URIs in the clip data are added too, since some apps send their streams only there.
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                int itemCount = clipData.getItemCount();

                for (int index = 0; index < itemCount; ++index) {
                    ClipData.Item clipItem = clipData.getItemAt(index);
                    if (clipItem != null) {
                        Uri uri = clipItem.getUri();
                        if (uri != null) {
                            streamUris.add(uri);
                        }
                    }
                }
            }

            // Drop duplicates that arrive both as extras and as clip data.
            HashSet seen = new HashSet<>();
            ArrayList uniqueUris = new ArrayList<>();
            for (Object uri : streamUris) {
                // Uniqueness is decided by the URI's string form and the first copy is kept, so
                // order still follows extras first, then clip data.
                if (seen.add(((Uri) uri).toString())) {
                    uniqueUris.add(uri);
                }
            }

            uris = uniqueUris;
        }

        if (!uris.isEmpty()) {
            ArrayList fileItems = new ArrayList<>();
            for (Uri uri : (Collection<Uri>) uris) {
                // URIs for which no file info can be read are dropped, so a share can shrink to
                // nothing and make onCreate finish quietly.
                Map fileInfo = PlatformBridge.queryFileInfo(uri);
                SharedItem item;
                if (fileInfo == null) {
                    item = null;
                } else {
                    item = new SharedItem(uri, null, fileInfo, 2);
                }

                if (item != null) {
                    fileItems.add(item);
                }
            }

            CollectionsKt.addAll(items, fileItems);
        }

        // Passing whether stream URIs were found makes extractSharedText ignore accompanying text
        // for SEND shares that already carry files.
        String sharedText = extractSharedText(intent, !uris.isEmpty());
        String trimmedText;
        if (sharedText != null) {
            trimmedText = StringsKt.trim(sharedText).toString();
        } else {
            trimmedText = null;
        }

        if (trimmedText != null && trimmedText.length() != 0) {
            boolean selectedText = Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.PROCESS_TEXT");

            Pair shareMode = new Pair("shareMode", "clipboard");
            String fileNameLabel;
            if (selectedText) {
                fileNameLabel = "Selected text";
            } else {
                fileNameLabel = "Shared text";
            }

            Pair fileName = new Pair("fileName", fileNameLabel);
            Charset charset = StandardCharsets.UTF_8;
            // The size is the UTF-8 byte length and the character count is the Java string length,
            // so "héllo" gives 6 bytes and 5 characters.
            byte[] bytes = trimmedText.getBytes(charset);
            Long byteCount = (long) bytes.length;
            Pair fileSizeBytes = new Pair("fileSizeBytes", byteCount);
            Pair contentKind = new Pair("contentKind", "text");
            Pair mimeType = new Pair("mimeType", "text/plain");
            Integer characterCount = trimmedText.length();
            Pair characterCountEntry = new Pair("characterCount", characterCount);
            Map preview = MapsKt.mapOf(new Pair[]{shareMode, fileName, fileSizeBytes, contentKind, mimeType, characterCountEntry});
            // The text item has no URI, which keeps it out of the import plan and the media
            // permission check.
            items.add(new SharedItem(null, trimmedText, preview, 1));
        }

        return items;
    }

    /**
     * Returns the text to share for SEND, SEND_MULTIPLE and PROCESS_TEXT intents, or null for
     * other actions or when nothing non-blank is found.
     */
    public final String extractSharedText(Intent intent, boolean hasUris) {
        if (intent != null && (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND")
                || Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")
                || Intrinsics.areEqual(intent.getAction(), "android.intent.action.PROCESS_TEXT"))) {
            // Selected text is returned trimmed. When it is blank, the code goes on to the checks
            // below for EXTRA_TEXT and clip data.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PROCESS_TEXT")) {
                CharSequence processText = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
                String rawText;
                String trimmedText;
                if (processText != null && (rawText = processText.toString()) != null) {
                    trimmedText = StringsKt.trim(rawText).toString();
                } else {
                    trimmedText = null;
                }

                if (trimmedText != null && trimmedText.length() != 0) {
                    return trimmedText;
                }
            }

            // With stream URIs present, text beyond a PROCESS_TEXT selection is ignored.
            if (hasUris) {
                return null;
            }

            // EXTRA_TEXT is returned as is, untrimmed, if it has any non-whitespace character.
            String extraText = intent.getStringExtra("android.intent.extra.TEXT");
            if (extraText != null && !StringsKt.isBlank(extraText)) {
                return extraText;
            }

            ClipData clipData = intent.getClipData();
            if (clipData == null) {
                return null;
            }

            int itemCount = clipData.getItemCount();

            // Otherwise the first clip item that turns into non-blank text is used; coerceToText
            // may need this activity as the context to read URI content.
            for (int index = 0; index < itemCount; ++index) {
                ClipData.Item clipItem = clipData.getItemAt(index);
                CharSequence coerced;
                String clipText;
                if (clipItem != null && (coerced = clipItem.coerceToText(this)) != null) {
                    clipText = coerced.toString();
                } else {
                    clipText = null;
                }

                if (clipText != null && !StringsKt.isBlank(clipText)) {
                    return clipText;
                }
            }
        }
        return null;
    }

    /**
     * Opens the app itself; the sheet's action button runs this once the sheet is dismissed.
     */
    public final void openCopyNSyncAppNow() {
        // FLAG_ACTIVITY_NEW_TASK opens the main screen in its own task rather than on top of this
        // share activity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final void finishQuietly() {
        // The isFinishing guard stops a second finish call; passing 0 and 0 removes the closing
        // animation.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public final void requestPermissionsOrPreload(ArrayList importItems) {
        // Preload only once every needed media permission is granted.
        LinkedHashSet neededPermissions = requiredMediaPermissions(importItems);
        if (!neededPermissions.isEmpty()) {
            Iterator iterator = neededPermissions.iterator();

            while (iterator.hasNext()) {
                String permission = (String) iterator.next();
                // A single missing permission makes the method return without preloading and
                // without requesting anything; the retry comes from onRequestPermissionsResult
                // after a grant.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }

        // With no media items, or all permissions held, the preload starts at once with a plan
        // built from the same items.
        this.startPreload(importItems, this.buildImportPlan(importItems));
    }

    /**
     * Matches the scheme case-insensitively, so "CONTENT" counts too; a null URI or null scheme
     * gives false.
     */
    public static boolean isContentUri(SharedItem item) {
        Uri uri = item.uri;
        String scheme;
        String lowerScheme;
        if (uri != null && (scheme = uri.getScheme()) != null) {
            lowerScheme = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerScheme = null;
        }

        return Intrinsics.areEqual(lowerScheme, "content");
    }

    /**
     * Replaces the sheet state with a copy that keeps badge, texts, peers, empty message and
     * action label but sets new status fields. Assigning a new object is what lets observers of
     * uiState see the change.
     */
    public final void updateStatus(boolean inProgress, String message, String headline, String detail, Float progress) {
        StateHolder state = this.uiState;
        ShareTargetSheetUiState value = (ShareTargetSheetUiState) state.getValue();
        String heroBadge = value.heroBadge;
        String title = value.title;
        String subtitle = value.subtitle;
        List peers = value.peers;
        String emptyMessage = value.emptyMessage;
        String actionLabel = value.actionLabel;
        state.setValue(new ShareTargetSheetUiState(heroBadge, title, subtitle, peers, emptyMessage, actionLabel,
                headline, message, detail, progress, inProgress));
    }
}
