package app.bridge;

import U3.ErrorReporter;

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
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t5.PluginResult;
import u5.CallHandler;
import u5.ChannelCall;
import u5.ChannelResult;

public final class NativeBridgeHandler implements CallHandler, n0.Mapper, ScopeCallback, HintUtils.SentryConsumer, HintUtils.SentryHintFallback, n.CancelListener, w4.Listener {
  public final int kind;

  public NativeBridgeHandler(int kind) {
      this.kind = kind;
  }

  public NativeBridgeHandler(PlatformBridge service, int i) {
    this.kind = i;
  }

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

  public static P3.IdentityClient createIdentityClient(Context context) {
    Intrinsics.checkNotNull(context);
    return new P3.IdentityClient(context, new com.google.android.gms.auth.api.identity.p_2());
  }

  @Override
  public Object apply(Object obj) {
    List list = (List) obj;
    return null;
  }

  @Override
  public void onMethodCall(ChannelCall methodCall, ChannelResult result) throws JSONException {
    switch (this.kind) {
        case 0: {
            String method = methodCall.method;
            if (method != null) {
                switch (method.hashCode()) {
                    case -2096263152:
                        if (method.equals("stopForegroundService")) {
                            Context appContext0 = PlatformBridge.appContext;
                            if (appContext0 != null) {
                                Intent stopIntent = new Intent(PlatformBridge.appContext, CopyNSyncForegroundService.class);
                                stopIntent.setAction("copynsync.action.STOP");
                                appContext0.stopService(stopIntent);
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case -2016645616:
                        if (method.equals("cancelTransferNotification")) {
                            String transferId = (String) methodCall.argument("transferId");
                            Context appContext = PlatformBridge.appContext;
                            if (appContext != null) {
                                Intent intent = new Intent(appContext, CopyNSyncForegroundService.class);
                                intent.setAction("copynsync.action.CANCEL_NOTIFICATION");
                                intent.putExtra("transferId", transferId);
                                PlatformBridge.startServiceSafely(appContext, intent, "flutter_bridge");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case -1775498100:
                        if (method.equals("consumePendingClipboardShareDispatches")) {
                            List list = EmptyList.INSTANCE;
                            Context appContext2 = PlatformBridge.appContext;
                            if (appContext2 != null) {
                                SharedPreferences sharedPreferences = appContext2.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                String raw = sharedPreferences.getString("pending_clipboard_share_dispatches", "[]");
                                if (raw == null) {
                                    raw = "[]";
                                }
                                JSONArray array = new JSONArray(raw);
                                sharedPreferences.edit().putString("pending_clipboard_share_dispatches", "[]").apply();
                                list = new ArrayList();
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject optJSONObject = array.optJSONObject(i);
                                    if (optJSONObject != null) {
                                        list.add(MapsKt.mapOf(new Pair<>("text", optJSONObject.optString("text")), new Pair<>("createdAtMs", Long.valueOf(optJSONObject.optLong("createdAtMs"))), new Pair<>("targetDeviceId", optJSONObject.optString("targetDeviceId"))));
                                    }
                                }
                            }
                            ((PluginResult) result).success(list);
                            return;
                        }
                        break;
                    case -969877293:
                        if (method.equals("consumeServiceDiagnostics")) {
                            List list2 = EmptyList.INSTANCE;
                            Context appContext3 = PlatformBridge.appContext;
                            if (appContext3 != null) {
                                SharedPreferences sharedPreferences2 = appContext3.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                String raw2 = sharedPreferences2.getString("service_diagnostics", "[]");
                                if (raw2 == null) {
                                    raw2 = "[]";
                                }
                                JSONArray array2;
                                try {
                                    array2 = new JSONArray(raw2);
                                } catch (Throwable th) {
                                    array2 = new JSONArray();
                                }
                                sharedPreferences2.edit().putString("service_diagnostics", "[]").apply();
                                list2 = new ArrayList();
                                int length2 = array2.length();
                                for (int i2 = 0; i2 < length2; i2++) {
                                    Object opt = array2.opt(i2);
                                    if (opt instanceof JSONObject) {
                                        Map linkedHashMap = new LinkedHashMap();
                                        JSONObject jSONObject = (JSONObject) opt;
                                        Iterator<String> keys = jSONObject.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            Object opt2 = jSONObject.opt(key);
                                            if (Intrinsics.areEqual(opt2, JSONObject.NULL)) {
                                                opt2 = null;
                                            }
                                            linkedHashMap.put(key, opt2);
                                        }
                                        list2.add(linkedHashMap);
                                    }
                                }
                            }
                            ((PluginResult) result).success(list2);
                            return;
                        }
                        break;
                    case -543659608:
                        if (method.equals("consumePendingClipboardText")) {
                            Context appContext4 = PlatformBridge.appContext;
                            String text2 = null;
                            if (appContext4 != null) {
                                SharedPreferences sharedPreferences3 = appContext4.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                String string = sharedPreferences3.getString("pending_clipboard_text", null);
                                if (string != null) {
                                    sharedPreferences3.edit().remove("pending_clipboard_text").apply();
                                }
                                text2 = string;
                            }
                            ((PluginResult) result).success(text2);
                            return;
                        }
                        break;
                    case -518036108:
                        if (method.equals("syncConnectedDeviceIds")) {
                            List list3 = (List) methodCall.argument("deviceIds");
                            if (list3 == null) {
                                list3 = EmptyList.INSTANCE;
                            }
                            ArrayList arrayList = new ArrayList();
                            for (Object obj2 : list3) {
                                String text = obj2 instanceof String ? (String) obj2 : null;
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
                            for (Object obj3 : arrayList2) {
                                if (((String)obj3).length() > 0) {
                                    arrayList3.add(obj3);
                                }
                            }
                            atomicReference.set(new java.util.LinkedHashSet(arrayList3));
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case -448808173:
                        if (method.equals("showTransferNotification")) {
                            String transferId2 = (String) methodCall.argument("transferId");
                            String fileName = (String) methodCall.argument("fileName");
                            String sourceLabel = (String) methodCall.argument("sourceLabel");
                            Context appContext5 = PlatformBridge.appContext;
                            if (appContext5 != null) {
                                Intent intent2 = new Intent(appContext5, CopyNSyncForegroundService.class);
                                intent2.setAction("copynsync.action.SHOW_TRANSFER");
                                intent2.putExtra("transferId", transferId2);
                                intent2.putExtra("fileName", fileName);
                                intent2.putExtra("sourceLabel", sourceLabel);
                                PlatformBridge.startServiceSafely(appContext5, intent2, "flutter_bridge");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case -325666055:
                        if (method.equals("setRuntimeForeground")) {
                            Boolean foreground = (Boolean) methodCall.argument("foreground");
                            PlatformBridge.initialized = foreground != null ? foreground.booleanValue() : true;
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case 486076464:
                        if (method.equals("setPaused")) {
                            Boolean shouldPause = (Boolean) methodCall.argument("paused");
                            boolean z = shouldPause != null ? shouldPause.booleanValue() : false;
                            Context appContext6 = PlatformBridge.appContext;
                            if (appContext6 != null) {
                                Intent intent3 = new Intent(appContext6, CopyNSyncForegroundService.class);
                                intent3.setAction("copynsync.action.START");
                                intent3.putExtra("paused", z);
                                PlatformBridge.startServiceSafely(appContext6, intent3, "flutter_bridge_start");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case 819866444:
                        if (method.equals("cancelPairingRequestNotification")) {
                            String sessionId = (String) methodCall.argument("sessionId");
                            Context appContext7 = PlatformBridge.appContext;
                            if (appContext7 != null) {
                                Intent intent4 = new Intent(appContext7, CopyNSyncForegroundService.class);
                                intent4.setAction("copynsync.action.CANCEL_PAIRING_NOTIFICATION");
                                intent4.putExtra("sessionId", sessionId);
                                PlatformBridge.startServiceSafely(appContext7, intent4, "flutter_bridge");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case 1207771056:
                        if (method.equals("startForegroundService")) {
                            Context appContext8 = PlatformBridge.appContext;
                            if (appContext8 != null) {
                                Intent intent5 = new Intent(appContext8, CopyNSyncForegroundService.class);
                                intent5.setAction("copynsync.action.START");
                                intent5.putExtra("paused", false);
                                PlatformBridge.startServiceSafely(appContext8, intent5, "flutter_bridge_start");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case 1251371535:
                        if (method.equals("showPairingRequestNotification")) {
                            String sessionId2 = (String) methodCall.argument("sessionId");
                            String requesterName = (String) methodCall.argument("requesterName");
                            String requesterPlatform = (String) methodCall.argument("requesterPlatform");
                            Context appContext9 = PlatformBridge.appContext;
                            if (appContext9 != null) {
                                Intent intent6 = new Intent(appContext9, CopyNSyncForegroundService.class);
                                intent6.setAction("copynsync.action.SHOW_PAIRING_REQUEST");
                                intent6.putExtra("sessionId", sessionId2);
                                intent6.putExtra("requesterName", requesterName);
                                intent6.putExtra("requesterPlatform", requesterPlatform);
                                PlatformBridge.startServiceSafely(appContext9, intent6, "flutter_bridge");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                    case 1266727505:
                        if (method.equals("showSuccessNotification")) {
                            String fileName2 = (String) methodCall.argument("fileName");
                            Context appContext10 = PlatformBridge.appContext;
                            if (appContext10 != null) {
                                Intent intent7 = new Intent(appContext10, CopyNSyncForegroundService.class);
                                intent7.setAction("copynsync.action.SHOW_SUCCESS");
                                intent7.putExtra("fileName", fileName2);
                                intent7.putExtra("savedPath", (String) methodCall.argument("savedPath"));
                                intent7.putExtra("mimeType", (String) methodCall.argument("mimeType"));
                                PlatformBridge.startServiceSafely(appContext10, intent7, "flutter_bridge");
                            }
                            ((PluginResult) result).success(null);
                            return;
                        }
                        break;
                }
            }
            ((PluginResult) result).notImplemented();
            return;
        } default: {
            if (Intrinsics.areEqual(methodCall.method, "canRequestPackageInstalls")) {
                Context appContext11 = PlatformBridge.appContext;
                if (appContext11 == null) {
                    Boolean value = false;
                    ((PluginResult) result).success(value);
                } else {
                    Boolean canInstall = appContext11.getPackageManager().canRequestPackageInstalls();
                    ((PluginResult) result).success(canInstall);
                }
            } else if (Intrinsics.areEqual(methodCall.method, "downloadAndInstallApk")) {
                String downloadUrl = (String) methodCall.argument("downloadUrl");
                String trim2 = null;
                String trim = downloadUrl != null ? StringsKt.trim(downloadUrl).toString() : null;
                String fileName3 = (String) methodCall.argument("fileName");
                if (fileName3 != null) {
                    trim2 = StringsKt.trim(fileName3).toString();
                }
                if (trim != null && trim.length() != 0) {
                    Context appContext12 = PlatformBridge.appContext;
                    if (appContext12 == null) {
                        ((PluginResult) result).error("missing_context", "Android context is not available.", null);
                    } else if (!appContext12.getPackageManager().canRequestPackageInstalls()) {
                        Intent intent8 = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + appContext12.getPackageName()));
                        intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext12.startActivity(intent8);
                        ((PluginResult) result).success("permission_required");
                    } else {
                        String trim3 = trim2 != null ? StringsKt.trim(trim2).toString() : null;
                        if (trim3 == null) {
                            trim3 = "";
                        }
                        String replaceAll = trim3.length() == 0 ? "copynsync_update.apk" : Pattern.compile("[^A-Za-z0-9._-]").matcher(trim3).replaceAll("_");
                        if (!StringsKt.endsWith(replaceAll, ".apk", true)) {
                            replaceAll = replaceAll.concat(".apk");
                        }
                        File file = new File(appContext12.getCacheDir(), "updates");
                        if (!file.exists() && !file.mkdirs()) {
                            ((PluginResult) result).error("download_directory_unavailable", "Unable to prepare the update download directory.", null);
                        } else {
                            File file2 = new File(file, replaceAll);
                            String absolutePath = file2.getAbsolutePath();
                            ConcurrentHashMap concurrentHashMap = PlatformBridge.connectionsById;
                            Thread thread = (Thread) concurrentHashMap.get(absolutePath);
                            if (thread != null && thread.isAlive()) {
                                ((PluginResult) result).success("started");
                            } else {
                                try {
                                    file2.delete();
                                } catch (Throwable th) {
                                    ErrorReporter.report(th);
                                }
                                String clean = trim;
                                Thread thread2 = ThreadsKt.thread(false, false, null, "copynsync-apk-download", -1, new W.ApkDownloadTask(clean, file2, appContext12, absolutePath, 2));
                                concurrentHashMap.put(absolutePath, thread2);
                                thread2.start();
                                ((PluginResult) result).success("started");
                            }
                        }
                    }
                } else {
                    ((PluginResult) result).error("missing_url", "The update download URL is missing.", null);
                }
            } else {
                ((PluginResult) result).notImplemented();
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
