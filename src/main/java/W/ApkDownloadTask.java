package W;

import android.content.Context;
import android.util.Log;

import app.bridge.EventEmitRunnable;
import app.bridge.PlatformBridge;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2: downloads the update APK, opens the installer and sends {"done": true} on the update
 * event channel. A failure is logged, recorded and sent as an error event, not thrown. The task's entry in the download
 * map is removed when it ends.
 */
public final class ApkDownloadTask implements Function0 {
    public final String url;
    public final File file;
    public final Context context;
    public final String key;
    public final int kind;

    public ApkDownloadTask(String url, File file, Context context, String key, int kind) {
        this.url = url;
        this.file = file;
        this.context = context;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PlatformBridge bridge = PlatformBridge.INSTANCE;
        u5.g listener = bridge.getDownloadProgressListener();
        try {
            bridge.downloadFile(this.file, this.url);
            bridge.installApk(this.context, this.file);
            if (listener != null) {
                PlatformBridge.mainHandler.post(new EventEmitRunnable(listener, 1));
            }
        } catch (Throwable t) {
            Log.e("CopyNSyncChannels", "Update download failed", t);
            PlatformBridge.recordDiagnostic("apk_download_failed", this.context, t.getClass().getSimpleName(),
                    java.util.Collections.singletonMap("message", String.valueOf(t.getMessage())));
            if (listener != null) {
                PlatformBridge.mainHandler.post(() -> listener.error("apk_download_failed", t.getMessage(), null));
            }
        } finally {
            PlatformBridge.connectionsById.remove(this.key);
        }
        return Unit.INSTANCE;
    }
}
