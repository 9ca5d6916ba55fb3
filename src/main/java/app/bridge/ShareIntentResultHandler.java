/*
 * Turns the result of a picker or share activity into file entries for a t5.PluginResult. invoke
 * takes the result code and returned intent, gathers content URIs from the intent's data,
 * EXTRA_STREAM and ClipData, and drops duplicates. For each remaining URI it keeps read access
 * where granted and merges PlatformBridge.queryFileInfo metadata with the source URI and a
 * timestamp. The returnEmpty flag sets the reply shape, and invoke returns Boolean.TRUE.
 */
package app.bridge;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.IntentCompat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class ShareIntentResultHandler implements Function2 {
    public final t5.PluginResult result;
    /**
     * When true the reply is a list, possibly empty; when false it is the first entry or null.
     */
    public final boolean returnEmpty;

    public ShareIntentResultHandler(t5.PluginResult result, boolean z) {
        this.result = result;
        this.returnEmpty = z;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        Intent intent = (Intent) obj2;
        t5.PluginResult result = this.result;
        boolean returnEmpty = this.returnEmpty;
        Object obj3 = null;
        List emptyList = CollectionsKt.emptyList();
        // -1 is Activity.RESULT_OK. Any other code, or a null intent, gets the empty reply.
        if (intValue == -1 && intent != null) {
            ArrayList arrayList = new ArrayList();
            Uri dataUri = intent.getData();
            if (dataUri != null) {
                arrayList.add(dataUri);
            }
            // API 33 and later use the typed getter; older releases read the untyped extra and
            // cast it to Uri.
            if (Build.VERSION.SDK_INT >= 33) {
                Uri uri = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri.class);
                if (uri != null) {
                    arrayList.add(uri);
                }
            } else {
                Uri parcelableExtra = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                if (parcelableExtra != null) {
                    arrayList.add(parcelableExtra);
                }
            }
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    ClipData.Item itemAt = clipData.getItemAt(i);
                    if (itemAt != null) {
                        Uri uri2 = itemAt.getUri();
                        if (uri2 != null) {
                            arrayList.add(uri2);
                        }
                    }
                }
            }
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (hashSet.add(((Uri)next).toString())) {
                    arrayList2.add(next);
                }
            }
        
            if (arrayList2.isEmpty()) {
                result.success(returnEmpty ? emptyList : obj3);
            } else {
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator<Uri> it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Uri uri3 = it2.next();
                    PlatformBridge platformBridge = PlatformBridge.INSTANCE;
                    // Only bit 1 of the intent flags, FLAG_GRANT_READ_URI_PERMISSION, is passed on
                    // as the persistable mode. A SecurityException or any other failure from the
                    // call is ignored.
                    int flags = intent.getFlags();
                    Context appContext = PlatformBridge.appContext;
                    if (appContext != null) {
                        // keep read access to the shared item when the intent granted it
                        int readFlag = flags & 1;
                        if (readFlag != 0) {
                            try {
                                appContext.getContentResolver().takePersistableUriPermission(uri3, readFlag);
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    // Missing metadata still yields an entry holding just sourcePath and
                    // createdAtMs. Those two keys override any same-named metadata keys, and the
                    // timestamp is taken separately for each URI.
                    Map metadata = PlatformBridge.queryFileInfo(uri3);
                    Map entry;
                    if (metadata != null) {
                        entry = MapsKt.toMutableMap(metadata);
                    } else {
                        entry = new LinkedHashMap();
                    }
                    entry.put("sourcePath", uri3.toString());
                    entry.put("createdAtMs", System.currentTimeMillis());
                    arrayList3.add(MapsKt.toMap(entry));
                }

                // With returnEmpty false, only the first entry is replied, after every URI has
                // been processed.
                Object obj4 = returnEmpty ? arrayList3 : CollectionsKt.first(arrayList3);
                result.success(obj4);
            }
        } else {
            result.success(returnEmpty ? emptyList : obj3);
        }
        return Boolean.TRUE;
    }
}
