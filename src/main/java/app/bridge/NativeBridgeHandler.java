/*
 * A single object implements several callback interfaces, and the kind field chooses its behavior
 * in onMethodCall and run. For method-channel calls, kind 0 handles service control, notification
 * requests and consume-once reads of stored preferences, while any other kind handles the
 * install-permission check and the APK download. Most kind-0 calls turn their arguments into an
 * Intent with an action string for the foreground service class and send it through
 * PlatformBridge.startServiceSafely. They still reply success when PlatformBridge.appContext is
 * null. The class also writes shared PlatformBridge state: initialized, activeTransfer and
 * connectionsById.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.solronex.copynsync.CopyNSyncForegroundService;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u5.CallHandler;
import u5.ChannelCall;
import u5.ChannelResult;

public final class NativeBridgeHandler implements CallHandler, n0.Mapper, ScopeCallback, HintUtils.SentryConsumer, HintUtils.SentryHintFallback, n.CancelListener, w4.Listener {
  /**
   * Fixed at construction. In onMethodCall, 0 selects the service and preference calls and any
   * other value selects the update calls. In run, 2 selects one scope callback and any other value
   * selects the other.
   */
  public final int kind;

  public NativeBridgeHandler(int kind) {
      this.kind = kind;
  }

  /**
   * The PlatformBridge argument is not stored; only the kind is kept.
   */
  public NativeBridgeHandler(PlatformBridge service, int i) {
    this.kind = i;
  }

  /**
   * Cancelling is a no-op for this object.
   */
  @Override
  public void cancel() {}

  @Override // io.sentry.util.HintUtils.SentryConsumer
  public void accept(Object obj) {
      HintUtils.d(obj);
  }

  @Override // io.sentry.util.HintUtils.SentryHintFallback
  public void accept(Object obj, Class cls) {
      HintUtils.c(obj, cls);
  }

  /**
   * checkNotNull throws on a null context before any client is built. Each call builds a new
   * client.
   */
  public static P3.IdentityClient createIdentityClient(Context context) {
    Intrinsics.checkNotNull(context);
    return new P3.IdentityClient(context, new com.google.android.gms.auth.api.identity.p_2());
  }

  /**
   * Casts the argument to List, which throws ClassCastException for a non-null value that is not a
   * list. The method returns null regardless.
   */
  @Override
  public Object apply(Object obj) {
    List list = (List) obj;
    return null;
  }

  /**
   * Each branch that completes replies once, through result.success, result.error or
   * result.notImplemented, and returns right after.
   */
  @Override
  public void onMethodCall(ChannelCall methodCall, ChannelResult result) throws JSONException {
    switch (this.kind) {
        case 0: {
            String method = methodCall.method;
            if (method != null) {
                // Each hash case is paired with an equals check, so a different name that shares a
                // hash falls through to break and ends in notImplemented.
                switch (method.hashCode()) {
                    case -2096263152:
                        if (method.equals("stopForegroundService")) {
                            // Calls stopService directly instead of startServiceSafely, so a
                            // service that is not running is not started just to be stopped.
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent stopIntent = new Intent(PlatformBridge.appContext, CopyNSyncForegroundService.class);
                                stopIntent.setAction("copynsync.action.STOP");
                                appContext.stopService(stopIntent);
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case -2016645616:
                        if (method.equals("cancelTransferNotification")) {
                            // An absent transferId arrives as null and is put into the intent
                            // unchanged.
                            String transferId = (String) methodCall.argument("transferId");
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.CANCEL_NOTIFICATION");
                                intent.putExtra("transferId", transferId);
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case -1775498100:
                        if (method.equals("consumePendingClipboardShareDispatches")) {
                            // Starts as an empty list, so a missing context replies with an empty
                            // list.
                            List list = CollectionsKt.emptyList();
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                String raw = sharedPreferences.getString("pending_clipboard_share_dispatches", "[]");
                                if (raw == null) {
                                    raw = "[]";
                                }
                                // A malformed stored value makes this constructor throw
                                // JSONException. That leaves onMethodCall before the key is reset
                                // and before result.success, so the stored value remains.
                                JSONArray array = new JSONArray(raw);
                                // The stored list is reset to "[]" once parsed, so each dispatch
                                // is returned by one call only.
                                sharedPreferences.edit().putString("pending_clipboard_share_dispatches", "[]").apply();
                                list = new ArrayList();
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject optJSONObject = array.optJSONObject(i);
                                    if (optJSONObject != null) {
                                        // Missing fields fall back to org.json defaults: "" for
                                        // text and targetDeviceId, 0 for createdAtMs. A non-object
                                        // element is skipped; for example, [{"text":"hi"}, 7]
                                        // gives one map with text hi, createdAtMs 0 and
                                        // targetDeviceId "".
                                        list.add(MapsKt.mapOf(new Pair<>("text", optJSONObject.optString("text")), new Pair<>("createdAtMs", Long.valueOf(optJSONObject.optLong("createdAtMs"))), new Pair<>("targetDeviceId", optJSONObject.optString("targetDeviceId"))));
                                    }
                                }
                            }
                            result.success(list);
                            return;
                        }
                        break;
                    case -969877293:
                        if (method.equals("consumeServiceDiagnostics")) {
                            List list = CollectionsKt.emptyList();
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                String raw = sharedPreferences.getString("service_diagnostics", "[]");
                                if (raw == null) {
                                    raw = "[]";
                                }
                                JSONArray array;
                                try {
                                    // Unparsable diagnostics are replaced by an empty array,
                                    // unlike the dispatch list, so the key is still reset and the
                                    // reply is an empty list.
                                    array = new JSONArray(raw);
                                } catch (Throwable th) {
                                    array = new JSONArray();
                                }
                                sharedPreferences.edit().putString("service_diagnostics", "[]").apply();
                                list = new ArrayList();
                                int length2 = array.length();
                                for (int i2 = 0; i2 < length2; i2++) {
                                    Object opt = array.opt(i2);
                                    if (opt instanceof JSONObject) {
                                        Map linkedHashMap = new LinkedHashMap();
                                        JSONObject jSONObject = (JSONObject) opt;
                                        // Keys are copied in the order keys() returns them, and
                                        // JSONObject.NULL becomes Java null, so {"a":null} yields
                                        // a map with a mapped to null.
                                        Iterator<String> keys = jSONObject.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            Object opt2 = jSONObject.opt(key);
                                            if (Intrinsics.areEqual(opt2, JSONObject.NULL)) {
                                                opt2 = null;
                                            }
                                            linkedHashMap.put(key, opt2);
                                        }
                                        list.add(linkedHashMap);
                                    }
                                }
                            }
                            result.success(list);
                            return;
                        }
                        break;
                    case -543659608:
                        if (method.equals("consumePendingClipboardText")) {
                            Context appContext = PlatformBridge.appContext;
                            String text = null;
                            if (appContext != null) {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                // The text is removed once read, so a second call returns null.
                                // Null is also returned when no context is set.
                                String string = sharedPreferences.getString("pending_clipboard_text", null);
                                if (string != null) {
                                    sharedPreferences.edit().remove("pending_clipboard_text").apply();
                                }
                                text = string;
                            }
                            result.success(text);
                            return;
                        }
                        break;
                    case -518036108:
                        if (method.equals("syncConnectedDeviceIds")) {
                            // Non-string values are dropped, the rest are trimmed, empties are
                            // removed, and duplicates are merged in first-seen order. For example,
                            // [" a ", 5, "", "a", "b"] becomes {a, b}. A missing list stores an
                            // empty set.
                            List list = (List) methodCall.argument("deviceIds");
                            if (list == null) {
                                list = CollectionsKt.emptyList();
                            }
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : list) {
                                String text = obj instanceof String ? (String) obj : null;
                                if (text != null) {
                                    arrayList.add(text);
                                }
                            }
                            AtomicReference atomicReference = PlatformBridge.activeTransfer;
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            for (String trim : (ArrayList<String>) arrayList) {
                                arrayList2.add(StringsKt.trim(trim).toString());
                            }
                            ArrayList arrayList3 = new ArrayList();
                            for (Object obj : arrayList2) {
                                if (((String)obj).length() > 0) {
                                    arrayList3.add(obj);
                                }
                            }
                            // The whole set in PlatformBridge.activeTransfer is replaced, not
                            // merged with the previous value.
                            atomicReference.set(new java.util.LinkedHashSet(arrayList3));
                            result.success(null);
                            return;
                        }
                        break;
                    case -448808173:
                        if (method.equals("showTransferNotification")) {
                            // Absent arguments become null extras and reach the service unchanged.
                            String transferId = (String) methodCall.argument("transferId");
                            String fileName = (String) methodCall.argument("fileName");
                            String sourceLabel = (String) methodCall.argument("sourceLabel");
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.SHOW_TRANSFER");
                                intent.putExtra("transferId", transferId);
                                intent.putExtra("fileName", fileName);
                                intent.putExtra("sourceLabel", sourceLabel);
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case -325666055:
                        if (method.equals("setRuntimeForeground")) {
                            Boolean foreground = (Boolean) methodCall.argument("foreground");
                            // A missing argument counts as true. ClipboardChangeListener reads
                            // this flag to decide whether new clipboard text is first saved as
                            // pending.
                            PlatformBridge.initialized = foreground != null ? foreground.booleanValue() : true;
                            result.success(null);
                            return;
                        }
                        break;
                    case 486076464:
                        if (method.equals("setPaused")) {
                            Boolean shouldPause = (Boolean) methodCall.argument("paused");
                            // A missing argument means false. Pausing is sent as a START action
                            // carrying the paused extra, the same action startForegroundService
                            // sends with paused false.
                            boolean z = shouldPause != null ? shouldPause.booleanValue() : false;
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.START");
                                intent.putExtra("paused", z);
                                // Both START paths pass the tag flutter_bridge_start, while the
                                // notification calls pass flutter_bridge.
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge_start");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case 819866444:
                        if (method.equals("cancelPairingRequestNotification")) {
                            // An absent sessionId is put into the intent as null.
                            String sessionId = (String) methodCall.argument("sessionId");
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.CANCEL_PAIRING_NOTIFICATION");
                                intent.putExtra("sessionId", sessionId);
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case 1207771056:
                        if (method.equals("startForegroundService")) {
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.START");
                                intent.putExtra("paused", false);
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge_start");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case 1251371535:
                        if (method.equals("showPairingRequestNotification")) {
                            String sessionId = (String) methodCall.argument("sessionId");
                            String requesterName = (String) methodCall.argument("requesterName");
                            String requesterPlatform = (String) methodCall.argument("requesterPlatform");
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.SHOW_PAIRING_REQUEST");
                                intent.putExtra("sessionId", sessionId);
                                intent.putExtra("requesterName", requesterName);
                                intent.putExtra("requesterPlatform", requesterPlatform);
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case 1266727505:
                        if (method.equals("showSuccessNotification")) {
                            String fileName = (String) methodCall.argument("fileName");
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.SHOW_SUCCESS");
                                intent.putExtra("fileName", fileName);
                                // savedPath and mimeType go straight into extras and may be null.
                                intent.putExtra("savedPath", (String) methodCall.argument("savedPath"));
                                intent.putExtra("mimeType", (String) methodCall.argument("mimeType"));
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge");
                            }
                            result.success(null);
                            return;
                        }
                        break;
                }
            }
            // Reached for a null method name and for any name not matched above.
            result.notImplemented();
            return;
        } default: {
            // Any kind other than 0 answers only these two methods; every other name gets
            // notImplemented.
            if (Intrinsics.areEqual(methodCall.method, "canRequestPackageInstalls")) {
                Context appContext = PlatformBridge.appContext;
                if (appContext == null) {
                    // Without a context the answer is false, not an error.
                    Boolean value = false;
                    result.success(value);
                } else {
                    Boolean canInstall = appContext.getPackageManager().canRequestPackageInstalls();
                    result.success(canInstall);
                }
            } else if (Intrinsics.areEqual(methodCall.method, "downloadAndInstallApk")) {
                String downloadUrl = (String) methodCall.argument("downloadUrl");
                String requestedFileName = null;
                // The URL is trimmed, so a value of only whitespace counts as missing and gets
                // missing_url.
                String url = downloadUrl != null ? StringsKt.trim(downloadUrl).toString() : null;
                String fileName = (String) methodCall.argument("fileName");
                if (fileName != null) {
                    requestedFileName = StringsKt.trim(fileName).toString();
                }
                if (url != null && url.length() != 0) {
                    Context appContext = PlatformBridge.appContext;
                    if (appContext == null) {
                        result.error("missing_context", "Android context is not available.", null);
                    } else if (!appContext.getPackageManager().canRequestPackageInstalls()) {
                        Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + appContext.getPackageName()));
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a Context that need not be an Activity.
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(settingsIntent);
                        result.success("permission_required");
                    } else {
                        String trimmedFileName = requestedFileName != null ? StringsKt.trim(requestedFileName).toString() : null;
                        if (trimmedFileName == null) {
                            trimmedFileName = "";
                        }
                        // An empty name becomes the default file name. Otherwise every character
                        // outside letters, digits, dot, underscore and hyphen becomes an
                        // underscore, so no path separator survives; for example, "My App/v2.apk"
                        // becomes "My_App_v2.apk".
                        String apkFileName = trimmedFileName.length() == 0 ? "copynsync_update.apk" : Pattern.compile("[^A-Za-z0-9._-]").matcher(trimmedFileName).replaceAll("_");
                        // The suffix check ignores case, so update.APK is kept as is and update
                        // becomes update.apk.
                        if (!StringsKt.endsWith(apkFileName, ".apk", true)) {
                            apkFileName = apkFileName.concat(".apk");
                        }
                        // Downloads go to an updates folder under the cache directory, created on
                        // demand. A failed mkdirs ends the call with
                        // download_directory_unavailable.
                        File updatesDir = new File(appContext.getCacheDir(), "updates");
                        if (!updatesDir.exists() && !updatesDir.mkdirs()) {
                            result.error("download_directory_unavailable", "Unable to prepare the update download directory.", null);
                        } else {
                            File apkFile = new File(updatesDir, apkFileName);
                            String absolutePath = apkFile.getAbsolutePath();
                            ConcurrentHashMap downloadThreads = PlatformBridge.connectionsById;
                            // Threads are keyed by absolute file path. A second request for the
                            // same name while its thread is alive only replies started, while a
                            // finished thread left in the map does not block a new download.
                            Thread runningThread = (Thread) downloadThreads.get(absolutePath);
                            if (runningThread != null && runningThread.isAlive()) {
                                result.success("started");
                            } else {
                                try {
                                    // Any earlier file at the path is deleted before the new
                                    // thread is made. A failure here is wrapped and ignored, so
                                    // the download still proceeds.
                                    apkFile.delete();
                                } catch (Throwable error) {
                                    ResultKt.createFailure(error);
                                }
                                // Kotlin's thread helper gets start false, non-daemon, the default
                                // class loader, the given name and priority -1, which leaves the
                                // priority unset. Its body is W.ApkDownloadTask, built from the
                                // URL, target file, context, path and 2.
                                Thread downloadThread = ThreadsKt.thread(false, false, null, "copynsync-apk-download", -1, new W.ApkDownloadTask(url, apkFile, appContext, absolutePath, 2));
                                // The thread is recorded under its path before start, so the map
                                // entry exists by the time the task begins running.
                                downloadThreads.put(absolutePath, downloadThread);
                                downloadThread.start();
                                // started only means a download thread was launched; the outcome
                                // is not reported through this result.
                                result.success("started");
                            }
                        }
                    }
                } else {
                    result.error("missing_url", "The update download URL is missing.", null);
                }
            } else {
                result.notImplemented();
            }
            return;
        }
    }
  }

  @Override // io.sentry.ScopeCallback
  public void run(IScope scope) {
      switch (this.kind) {
          case 2:
              SessionCaptureStrategy.c(scope);
              return;
          default:
              TracingUtils.f(scope);
              return;
      }
  }
}
