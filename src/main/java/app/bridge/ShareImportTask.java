/*
 * Background job that turns a list of shared items into prepared items. Trimmed text is kept, and
 * URIs are resolved to a local path; content URIs are copied into the app cache while byte
 * progress is reported to the activity. It walks the items in order, keeping a running byte total
 * and imported count that feed each reportImportProgress call along with the plan. If any item
 * cannot be prepared, the whole call returns null; otherwise it returns the prepared list in input
 * order.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solronex.copynsync.ShareReceiveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareImportTask implements Callable {
    public final ShareReceiveActivity activity;
    public final ArrayList items;
    public final ImportPreparationPlan plan;

    public ShareImportTask(ShareReceiveActivity shareReceiveActivity, ArrayList arrayList, ImportPreparationPlan importPreparationPlan) {
        this.activity = shareReceiveActivity;
        this.items = arrayList;
        this.plan = importPreparationPlan;
    }

    @Override
    public final Object call() {
        int defaultFlags = ShareReceiveActivity.DEFAULT_FLAGS;
        ArrayList arrayList = new ArrayList();
        ImportPreparationPlan importPreparationPlan = this.plan;
        // Total item count shown in progress; it comes from the plan, not from items.size().
        int size = importPreparationPlan.importItemCount;
        // Running totals across earlier items; only items for which isContentUri is true add to
        // them, at the end of the loop.
        long totalBytes = 0;
        int importedCount = 0;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            SharedItem sharedItem = (SharedItem) it.next();
            ShareReceiveActivity shareReceiveActivity = this.activity;
            String text = sharedItem.text;
            PreparedSharedItem preparedSharedItem = null;
            if (text != null) {
                String trimmedText = StringsKt.trim(text).toString();
                // Blank or whitespace-only text leaves the item null, which aborts the whole
                // import below.
                if (trimmedText.length() != 0) {
                    preparedSharedItem = new PreparedSharedItem(trimmedText, null, null, 0L, null, null, null, 126);
                }
            } else {
                Uri uri = sharedItem.uri;
                if (uri != null) {
                    PlatformBridge platformBridge = PlatformBridge.INSTANCE;
                    Intent intent = shareReceiveActivity.getIntent();
                    int flags = intent != null ? intent.getFlags() : 0;
                    Context context = PlatformBridge.appContext;
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION
                    if (context != null && (flags & 1) != 0) {
                        try {
                            // A failure to take a persistable grant is ignored, and the import
                            // goes on with whatever access the share gave.
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Throwable unused) {
                        }
                    }
                    Object fileNameValue = ((Map) sharedItem.preview).get("fileName");
                    if (!(fileNameValue instanceof String)) {
                        fileNameValue = null;
                    }
                    String fileName = (String) fileNameValue;
                    if (fileName == null) {
                        fileName = "shared-file";
                    }
                    Object sizeValue = ((Map) sharedItem.preview).get("fileSizeBytes");
                    // Only a positive Long counts as a known size. A missing, zero, negative or
                    // non-Long value (an Integer, for instance) leaves it null, and the size then
                    // comes from the file itself.
                    Long knownSize = (Long) (!(sizeValue instanceof Long) ? null : sizeValue);
                    if (knownSize == null || knownSize.longValue() <= 0) {
                        knownSize = null;
                    }
                    String scheme = uri.getScheme();
                    // Lower-cased with Locale.ROOT, so "CONTENT" and "content" take the same
                    // branch regardless of device locale.
                    String lowerCase = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                    String resolvedPath = null;
                    if (Intrinsics.areEqual(lowerCase, "content")) {
                        if (ShareReceiveActivity.isContentUri(sharedItem)) {
                            // Copy the shared content into the app cache so it can be read later
                            File dir = new File(shareReceiveActivity.getCacheDir(), "incoming_shares");
                            dir.mkdirs();
                            String targetName = "shared-file";
                            // getName drops any directory part, so "a/b/c.txt" becomes "c.txt"; a
                            // blank result keeps "shared-file".
                            String baseName = new File(fileName).getName();
                            if (!StringsKt.isBlank(baseName)) {
                                targetName = baseName;
                            }
                            // Prefixing the time and a random UUID keeps two shares with the same
                            // name from overwriting each other in the cache.
                            File target = new File(dir, System.currentTimeMillis() + "-" + UUID.randomUUID() + "-" + targetName);
                            try {
                                InputStream stream = shareReceiveActivity.getContentResolver().openInputStream(uri);
                                // A null stream leaves resolvedPath null, so this item, and with
                                // it the whole import, comes back null.
                                if (stream != null) {
                                    long copied = 0L;
                                    try (InputStream input = stream; FileOutputStream output = new FileOutputStream(target)) {
                                        byte[] buffer = new byte[shareReceiveActivity.bufferSize];
                                        long lastReportTime = 0L;
                                        while (true) {
                                            // Checked before each read so that cancelling the task
                                            // stops the copy. The exception is caught below, the
                                            // partial file is deleted, and the call returns null.
                                            if (Thread.currentThread().isInterrupted()) {
                                                throw new InterruptedException("Share import cancelled.");
                                            }
                                            int read = input.read(buffer);
                                            if (read < 0) {
                                                break;
                                            }
                                            if (read != 0) {
                                                output.write(buffer, 0, read);
                                                copied += read;
                                                long now = System.currentTimeMillis();
                                                // Throttle progress updates until the interval passes or the known size is reached
                                                if (now - lastReportTime < shareReceiveActivity.updateIntervalMs && (knownSize == null || copied < knownSize)) {
                                                    continue;
                                                }
                                                // Reported bytes are the earlier items' total plus
                                                // this file's bytes so far. lastReportTime starts at
                                                // 0, so the first chunk is always reported; with a
                                                // known size of 1000, the chunk that reaches 1000 is
                                                // reported even inside the interval.
                                                shareReceiveActivity.reportImportProgress(importPreparationPlan, totalBytes + copied, fileName, importedCount, size);
                                                lastReportTime = now;
                                            }
                                        }
                                        output.flush();
                                    }
                                    // Only a completed copy is added to preloadedOwnedPaths; a
                                    // failed one is deleted instead.
                                    shareReceiveActivity.preloadedOwnedPaths.add(target.getAbsolutePath());
                                    // Reports this file as done; the loop's tail then reports
                                    // again with the count it increments.
                                    shareReceiveActivity.reportImportProgress(importPreparationPlan, copied + totalBytes, fileName, importedCount + 1, size);
                                    resolvedPath = target.getAbsolutePath();
                                }
                            } catch (Throwable e) {
                                // Any error, including the cancellation above, discards the
                                // partial copy.
                                target.delete();
                                resolvedPath = null;
                            }
                        } else {
                            // A content URI that isContentUri rejects is passed on as its URI
                            // string, without copying.
                            resolvedPath = uri.toString();
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "file")) {
                        resolvedPath = uri.getPath();
                    } else {
                        resolvedPath = uri.toString();
                    }
                    if (resolvedPath != null) {
                        String trimmedPath = StringsKt.trim(resolvedPath).toString();
                        String sourcePath = null;
                        if (trimmedPath != null && trimmedPath.length() > 0) {
                            sourcePath = trimmedPath;
                        }
                        if (sourcePath != null) {
                            // The size is the preview's known size if there is one, otherwise the
                            // length of the file at sourcePath. File.length gives 0 when the path
                            // names no readable file, as happens with a URI string.
                            long longValue = knownSize != null ? knownSize.longValue() : new File(sourcePath).length();
                            Object contentKindValue = ((Map) sharedItem.preview).get("contentKind");
                            String contentKind = contentKindValue instanceof String ? (String) contentKindValue : null;
                            Object mimeTypeValue = ((Map) sharedItem.preview).get("mimeType");
                            String mimeType = mimeTypeValue instanceof String ? (String) mimeTypeValue : null;
                            // relativePath is the raw preview "fileName" value, so it is null when
                            // the preview lacks one, even though fileName above defaulted to
                            // "shared-file".
                            Object relativePathValue = ((Map) sharedItem.preview).get("fileName");
                            preparedSharedItem = new PreparedSharedItem(null, sourcePath, fileName, longValue, contentKind, mimeType, relativePathValue instanceof String ? (String) relativePathValue : null, 1);
                        }
                    }
                }
            }
            // One unpreparable item discards the whole batch, including items already prepared;
            // cache copies made for them stay listed in preloadedOwnedPaths.
            if (preparedSharedItem == null) {
                return null;
            }
            arrayList.add(preparedSharedItem);
            // Only isContentUri items advance the count and byte total; text and other URIs are
            // added to the result without a progress report.
            if (ShareReceiveActivity.isContentUri(sharedItem)) {
                importedCount++;
                // Adds the item's recorded size, which is the preview size when known rather than
                // the number of bytes actually copied.
                totalBytes += preparedSharedItem.fileSizeBytes;
                shareReceiveActivity.reportImportProgress(importPreparationPlan, totalBytes, preparedSharedItem.fileName, importedCount, size);
            }
        }
        return arrayList;
    }
}
