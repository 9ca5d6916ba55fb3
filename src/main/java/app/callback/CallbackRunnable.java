/*
 * Bundles many unrelated deferred callbacks into one Runnable. A constructor stores an integer
 * kind and three untyped arguments, and run() casts the arguments back to the types that kind
 * expects and then does the matching work. The two typed constructors fix kinds 5 and 7. Every
 * other kind comes from the four-argument constructor, and any kind not matched by a case falls to
 * the default branch, so the caller must pair each kind with arguments of the right types or run()
 * fails with ClassCastException. The work ranges from forwarding WebView client callbacks over a
 * Pigeon channel, through camera focus and metering setup, to queuing shared items in
 * SharedPreferences. Any Throwable escaping a case is rethrown unchanged.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import com.solronex.copynsync.ShareReceiveActivity;

import app.bridge.EventEmitRunnable;
import app.bridge.NativePeer;
import app.bridge.PlatformBridge;
import app.bridge.PreparedSharedItem;
import app.camera2.CameraControlImpl;
import app.camera2.CropRegionProvider;
import app.camera2.FocusCaptureCallback;
import app.camera2.FocusMeteringController;
import app.camera2.FocusResultListener;
import app.camera2.FocusTimeoutTask;
import app.camera2.TrackedRequestListener;
import app.cameraimpl.CameraInfoEntry;
import app.cameraimpl.CameraOperationCanceledException;
import app.cameraimpl.CaptureConfigBuilder;
import app.cameraimpl.FutureCallbackAdapter;
import app.cameraimpl.ImmutableOptions;
import app.cameraimpl.MutableOptions;
import app.cameraimpl.OptionPriority;
import app.cameraoptions.CaptureOptionsBundle;
import app.capture.CaptureItem;
import app.capture.CaptureSessionController;
import app.emoji.EmojiConfigFactory;
import app.emoji.EmojiLoadCallback;
import app.emojiinit.BackgroundLoader;
import app.emojiloader.FontMetadataLoader;
import app.emojiloader.LoaderCallback;
import app.emojiloader.MetadataLoader;
import app.fontconfig.FontRequestConfig;
import app.futures.ResultCompleter;
import app.gesture.DispatchTask;
import app.messaging.Codec;
import app.messaging.Messenger;
import app.messaging.PigeonTask;
import app.monitor.EntryDispatcher;
import app.monitor.RequestMonitor;
import app.nsd.BonsoirService;
import app.nsd.ServiceDescriptor;
import app.pigeon.PigeonChannel;
import app.plugin.PluginResult;
import app.processing.ProcessingSessionController;
import app.request.RequestOptions;
import app.scheduling.DelayedExecutor;
import app.support.HashUtils;
import app.tracking.PendingRequest;
import app.transition.AnimationEffect;
import app.transition.EffectsController;

import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.cache.PersistingScopeObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Immutable once built, so one instance can be posted to a handler or executor and run later
 * without extra synchronization of its own fields.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch of run(); it must agree with the runtime types of first, second and
     * third.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 5, so run() applies the request on the capture session and settles the completer.
     */
    public CallbackRunnable(CaptureSessionController instance, RequestOptions request, ResultCompleter callback) {
        kind = 5;
        Map map = Collections.EMPTY_MAP;
        first = instance;
        second = request;
        third = callback;
    }

    /**
     * Same layout as the capture constructor but fixes kind 7, which targets the processing
     * session instead.
     */
    public CallbackRunnable(ProcessingSessionController instance, RequestOptions request, ResultCompleter callback) {
        kind = 7;
        Map map = Collections.EMPTY_MAP;
        first = instance;
        second = request;
        third = callback;
    }

    /**
     * General form used for every other kind; the argument order must match the casts in the
     * chosen case of run().
     */
    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        try {
            // Each kind runs one deferred callback with the three stored arguments.
            switch (kind) {
                case 0:
                    WebViewInstance instance = (WebViewInstance) first;
                    WebView view = (WebView) second;
                    ClientCertRequest request = (ClientCertRequest) third;
                    WebViewClientFlutterApi api = instance.api;
                    // The reply from the Dart side is routed to this bridge through the
                    // ReplyHandler passed to send below.
                    ResultBridge bridge = new ResultBridge(2);
                    api.getClass();
                    Intrinsics.checkNotNull(view, "viewArg");
                    Intrinsics.checkNotNull(request, "requestArg");
                    PigeonRegistrar registrar = api.registrar;
                    registrar.getClass();
                    InstanceManager manager = (InstanceManager) registrar.instanceManager;
                    // The Dart side can only resolve an instance that was registered, so an
                    // unregistered instance is reported as missing-instance-error and nothing is
                    // sent.
                    if (!manager.containsInstance(instance)) {
                        HashUtils.reportError("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                        return;
                    } else {
                        Messenger messenger = (Messenger) registrar.binaryMessenger;
                        Codec codec = registrar.getCodec();
                        PigeonChannel channel = new PigeonChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec, null);
                        // The argument order here is the order the channel message carries: the
                        // client instance first, then the WebView, then the certificate request.
                        List args = CollectionsKt.listOf(new Object[]{instance, view, request});
                        channel.send(args, new ReplyHandler(25, bridge));
                        return;
                    }
                case 1:
                    WebViewInstance wvInstance = (WebViewInstance) first;
                    WebView wvView = (WebView) second;
                    WebResourceRequest wvRequest = (WebResourceRequest) third;
                    WebViewClientFlutterApi wvApi = wvInstance.api;
                    ResultBridge wvBridge = new ResultBridge(2);
                    wvApi.getClass();
                    Intrinsics.checkNotNull(wvView, "webViewArg");
                    Intrinsics.checkNotNull(wvRequest, "requestArg");
                    PigeonRegistrar wvRegistrar = wvApi.registrar;
                    wvRegistrar.getClass();
                    InstanceManager wvManager = (InstanceManager) wvRegistrar.instanceManager;
                    // Same registration check as the certificate case, for the requestLoading
                    // callback.
                    if (!wvManager.containsInstance(wvInstance)) {
                        HashUtils.reportError("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                        return;
                    } else {
                        Messenger wvMessenger = (Messenger) wvRegistrar.binaryMessenger;
                        Codec wvCodec = wvRegistrar.getCodec();
                        PigeonChannel wvChannel = new PigeonChannel(wvMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", wvCodec, null);
                        List args4 = CollectionsKt.listOf(new Object[]{wvInstance, wvView, wvRequest});
                        wvChannel.send(args4, new ReplyHandler(26, wvBridge));
                        return;
                    }
                case 2:
                    Throwable error = (Throwable) first;
                    FutureCallbackAdapter result = (FutureCallbackAdapter) second;
                    List value = (List) third;
                    // A non-null error wins even when a value is present, so exactly one of
                    // onFailure or onSuccess is called.
                    if (error != null) {
                        result.delegate.onFailure(error);
                        return;
                    } else {
                        result.delegate.onSuccess(value);
                        return;
                    }
                case 3:
                    ArrayList booksA = (ArrayList) first;
                    androidx.lifecycle.D_2 observer = (androidx.lifecycle.D_2) second;
                    String idRun = (String) third;
                    try {
                        // Linear search for the first entry whose id equals the stored id; with no
                        // match the search leaves foundItem null and nothing is registered.
                        Iterator iterator = booksA.iterator();
                        Object foundItem = null;
                        while (true) {
                            if (!iterator.hasNext()) break;
                            Object element = iterator.next();
                            if (Intrinsics.areEqual(((CameraInfoEntry) element).getId(), idRun)) {
                                foundItem = element;
                                break;
                            }
                        }
                        CameraInfoEntry targetItem = (CameraInfoEntry) foundItem;
                        if (targetItem != null) {
                            androidx.lifecycle.C_2 dataLive = targetItem.getStateData();
                            if (dataLive != null) {
                                dataLive.j(observer);
                            }
                        }
                        return;
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                case 4:
                    CaptureSessionController callbackM = (CaptureSessionController) first;
                    Runnable runnableOrig = (Runnable) second;
                    Runnable runnableAlt = (Runnable) third;
                    // Chooses between two prepared runnables by the controller's isActive flag at
                    // run time, not at the time this task was built, and runs exactly one of them.
                    if (callbackM.isActive) {
                        runnableOrig.run();
                        return;
                    } else {
                        runnableAlt.run();
                        return;
                    }
                case 5:
                    CaptureSessionController callbackRef = (CaptureSessionController) first;
                    RequestOptions resultRef = (RequestOptions) second;
                    Map map = Collections.EMPTY_MAP;
                    ResultCompleter promiseRef = (ResultCompleter) third;
                    try {
                        // The completer is completed with null only after applyRequest returns. A
                        // RuntimeException fails it instead, while any other Throwable escapes to
                        // the outer catch and leaves the completer unsettled.
                        callbackRef.session.applyRequest(resultRef);
                        promiseRef.complete(null);
                        return;
                    } catch (RuntimeException exp3p) {
                        promiseRef.fail(exp3p);
                        return;
                    }
                case 6:
                    EntryDispatcher dispA = (EntryDispatcher) first;
                    dispA.dispatch((CaptureItem) second, (Map.Entry) third);
                    return;
                case 7:
                    ProcessingSessionController handlerO = (ProcessingSessionController) first;
                    RequestOptions resultS = (RequestOptions) second;
                    Map map2 = Collections.EMPTY_MAP;
                    ResultCompleter promiseS = (ResultCompleter) third;
                    try {
                        // Mirrors kind 5 for the processing session, with the same split between
                        // RuntimeException and other Throwables.
                        handlerO.session.applyRequest(resultS);
                        promiseS.complete(null);
                        return;
                    } catch (RuntimeException exp3) {
                        promiseS.fail(exp3);
                        return;
                    }
                case 8:
                    ProcessingSessionController callbackN = (ProcessingSessionController) first;
                    Runnable runnableOrigN = (Runnable) second;
                    Runnable runnableAltN = (Runnable) third;
                    if (callbackN.isActive) {
                        runnableOrigN.run();
                        return;
                    } else {
                        runnableAltN.run();
                        return;
                    }
                case 9:
                    ((PluginResult) first).error((String) second, ((Throwable) third).getMessage(), null);
                    return;
                case 10:
                    List preparedItems = (List) first;
                    ShareReceiveActivity activity = (ShareReceiveActivity) second;
                    NativePeer peer = (NativePeer) third;
                    // A null or empty list skips the hand-off and falls through to the failure
                    // status and long toast below.
                    if (preparedItems != null) {
                        int DEFAULT_FLAGS = ShareReceiveActivity.DEFAULT_FLAGS;
                        if (!preparedItems.isEmpty()) {
                            int count = 0;
                            if (!preparedItems.isEmpty()) {
                                Iterator iterator2 = preparedItems.iterator();
                                while (iterator2.hasNext()) {
                                    // Counts only items that have a sourcePath, so text items do
                                    // not count. An increment that wraps past Integer.MAX_VALUE
                                    // turns negative and raises ArithmeticException.
                                    if (((PreparedSharedItem) iterator2.next()).sourcePath != null && (count = count + 1) < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            } else {
                                count = 0;
                            }
                            String batchId;
                            // A batch id is made only when more than one file item is present. For
                            // example, two files plus a text item give count 2 and a random UUID,
                            // while one file plus a text item give count 1 and a null id.
                            if (count > 1) {
                                batchId = UUID.randomUUID().toString();
                            } else {
                                batchId = null;
                            }
                            // The status and toast are shown before the hand-off task is stored
                            // and sharing is set to false, so the user sees the send message
                            // first.
                            activity.updateStatus(true, "Handing this share off to Copynsync.", "Sending offer", null, null);
                            Toast.makeText(activity.getApplicationContext(), "Sending to ".concat(peer.displayName), Toast.LENGTH_SHORT).show();
                            activity.keepPreload = true;
                            // The dispatch task is handed the items, target peer and batch id
                            // built above.
                            activity.preloadHandle = new DispatchTask(preparedItems, peer, batchId, 2);
                            activity.sharing.setValue(Boolean.FALSE);
                            return;
                        }
                    }
                    // Reached when preparation produced no items; progress is turned off before
                    // the failure status is shown.
                    activity.showProgress = false;
                    activity.updateStatus(false, "Unable to prepare these shared items.", "Couldn’t prepare share", null, null);
                    Toast.makeText(activity.getApplicationContext(), "Unable to prepare these shared items.", Toast.LENGTH_LONG).show();
                    return;
                case 11:
                    List tasks = (List) first;
                    NativePeer device = (NativePeer) second;
                    String sharedBatchId = (String) third;
                    int DEFAULT_FLAGS2 = ShareReceiveActivity.DEFAULT_FLAGS;
                    Iterator iterator3 = tasks.iterator();
                    // Items are queued in list order; each item goes down exactly one branch,
                    // because a non-null text takes the text branch whatever other fields it has.
                    while (iterator3.hasNext()) {
                        PreparedSharedItem item = (PreparedSharedItem) iterator3.next();
                        String txt = item.text;
                        String name = item.fileName;
                        if (txt != null) {
                            PlatformBridge platformBridge = PlatformBridge.INSTANCE;
                            long ts = System.currentTimeMillis();
                            String devId = device.deviceId;
                            String msgStr = StringsKt.trim(txt).toString();
                            // Text that is empty after trimming is dropped, and so is text whose
                            // target device id is blank or whose app context is missing; nothing
                            // is queued for it and no notification is sent.
                            if (msgStr.length() != 0) {
                                Context ctx;
                                if (!StringsKt.isBlank(devId) && (ctx = PlatformBridge.appContext) != null) {
                                    SharedPreferences preferences = ctx.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                    // Read-modify-write of a JSON array held as a string; a
                                    // missing value starts from an empty array. A malformed stored
                                    // string throws JSONException, which the outer catch rethrows,
                                    // so later items in this run are not queued.
                                    String jsonRaw = preferences.getString("pending_clipboard_share_dispatches", "[]");
                                    if (jsonRaw == null) {
                                        jsonRaw = "[]";
                                    }
                                    JSONArray queue5 = new JSONArray(jsonRaw);
                                    queue5.put(new JSONObject().put("text", msgStr).put("createdAtMs", ts).put("targetDeviceId", devId));
                                    preferences.edit().putString("pending_clipboard_share_dispatches", queue5.toString()).apply();
                                    // Text items notify through notifyDartAction, whereas file
                                    // items notify through the clipboard listener on the main
                                    // handler.
                                    PlatformBridge.notifyDartAction("send_clipboard_share_pending", null);
                                }
                            }
                        } else {
                            PlatformBridge bridge2 = PlatformBridge.INSTANCE;
                            String sourcePathStr = item.sourcePath;
                            // A file item without a sourcePath is skipped entirely.
                            if (sourcePathStr != null) {
                                String safeName = name;
                                // Only the fileName key gets this fallback; relativePath below
                                // falls back to the original name, which may still be null.
                                if (name == null) {
                                    safeName = "shared-file";
                                }
                                long itemSize = item.fileSizeBytes;
                                String contentKind = item.contentKind;
                                String realMime = item.mimeType;
                                long timestamp2 = System.currentTimeMillis();
                                String targetNode = device.deviceId;
                                String relativePath = item.relativePath;
                                if (relativePath == null) {
                                    relativePath = name;
                                }
                                Context context = PlatformBridge.appContext;
                                if (context != null) {
                                    SharedPreferences prefs = context.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE);
                                    String raw2 = prefs.getString("pending_share_dispatches", "[]");
                                    String rawJson = raw2 != null ? raw2 : "[]";
                                    JSONArray batchQueue = new JSONArray(rawJson);
                                    // With org.json, putting a null value removes the key, so a
                                    // null batchId (a single-file share) or null relativePath
                                    // leaves that key out of the stored object.
                                    JSONObject newJson = new JSONObject()
                                            .put("sourcePath", sourcePathStr)
                                            .put("fileName", safeName)
                                            .put("fileSizeBytes", itemSize)
                                            .put("contentKind", contentKind)
                                            .put("mimeType", realMime)
                                            .put("createdAtMs", timestamp2)
                                            .put("targetDeviceId", targetNode)
                                            .put("batchId", sharedBatchId)
                                            .put("relativePath", relativePath);
                                    batchQueue.put(newJson);
                                    // apply() writes asynchronously, but the in-memory preferences
                                    // already hold the new array, so the next item's read in this
                                    // loop sees it.
                                    prefs.edit().putString("pending_share_dispatches", batchQueue.toString()).apply();
                                    u5.PigeonTask flutterStream = PlatformBridge.clipboardEventListener;
                                    // The event is posted only when a listener is registered; the
                                    // item stays queued either way.
                                    if (flutterStream != null) {
                                        PlatformBridge.mainHandler.post(new EventEmitRunnable(flutterStream, 2));
                                    }
                                }
                            }
                        }
                    }
                    return;
                case 12:
                    BonsoirService mSvc = (BonsoirService) first;
                    String mType = (String) second;
                    Object errorObj = (Object) third;
                    // With no listener the error is dropped silently.
                    PigeonTask cb = mSvc.listener;
                    if (cb != null) {
                        String chost = mSvc.serviceType;
                        // The error code is the service's serviceType with "Error" appended, for
                        // example "discoveryError" when the type is "discovery".
                        String errorChannel = chost + "Error";
                        cb.error(errorChannel, mType, errorObj);
                        return;
                    }
                    return;
                case 13:
                    BonsoirService mSvcS = (BonsoirService) first;
                    String mTypeS = (String) second;
                    // The descriptor may be null; then the result map carries only the id.
                    ServiceDescriptor descriptor = (ServiceDescriptor) third;
                    PigeonTask listener = mSvcS.listener;
                    if (listener != null) {
                        String type = mTypeS;
                        Intrinsics.checkNotNull(type, "id");
                        HashMap map4 = new HashMap();
                        map4.put("id", type);
                        if (descriptor != null) {
                            // Stores the service fields under the single "service" key.
                            map4.put("service", descriptor.toMap("service."));
                        }
                        listener.success(map4);
                        return;
                    }
                    return;
                case 14:
                    NdkScopeObserver scopeObserver = (NdkScopeObserver) first;
                    byte[] framePayload = (byte[]) second;
                    String threadInfo = (String) third;
                    // Passes the three stored values through unchanged as the helper's arguments.
                    NdkScopeObserver.h(scopeObserver, framePayload, threadInfo);
                    return;
                case 15:
                    PixelCopyStrategy p3s = (PixelCopyStrategy) first;
                    ViewHierarchyNode snapRoot = (ViewHierarchyNode) second;
                    View targetCanvas = (View) third;
                    // Passes the stored strategy, hierarchy node and view through unchanged.
                    PixelCopyStrategy.a(p3s, snapRoot, targetCanvas);
                    return;
                case 16:
                    PixelCopyStrategy framePackage = (PixelCopyStrategy) first;
                    View canvasView = (View) second;
                    List polygonBounds = (List) third;
                    // Passes the stored strategy, view and list through unchanged.
                    PixelCopyStrategy.c(framePackage, canvasView, polygonBounds);
                    return;
                case 17:
                    Runnable targetRunnable = (Runnable) first;
                    SentryOptions cfgTarget = (SentryOptions) second;
                    String rejectTag = (String) third;
                    // Passes the runnable, options and tag through unchanged.
                    ExecutorsKt.a(targetRunnable, cfgTarget, rejectTag);
                    return;
                case 18:
                    PersistableLinkedList doubleList = (PersistableLinkedList) first;
                    ReplayRecording recordCache = (ReplayRecording) second;
                    ReplayCache frameCache = (ReplayCache) third;
                    // Passes the list, recording and cache through unchanged.
                    PersistableLinkedList.b(doubleList, recordCache, frameCache);
                    return;
                case 19:
                    PersistingScopeObserver obs = (PersistingScopeObserver) first;
                    SpanContext trace = (SpanContext) second;
                    IScope localScope = (IScope) third;
                    // Passes the observer, span context and scope through unchanged.
                    PersistingScopeObserver.b(obs, trace, localScope);
                    return;
                case 20:
                    BackgroundLoader poolHolder = (BackgroundLoader) first;
                    EmojiLoadCallback loadCallback = (EmojiLoadCallback) second;
                    ThreadPoolExecutor rejectExecutor = (ThreadPoolExecutor) third;
                    try {
                        FontRequestConfig providersRes = EmojiConfigFactory.create((Context) poolHolder.context);
                        // A device without the font provider fails here; the thrown exception is
                        // caught below like any other load failure.
                        if (providersRes == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        MetadataLoader metadataLoader = (MetadataLoader) providersRes.metadataLoader;
                        FontMetadataLoader fontLoader = (FontMetadataLoader) metadataLoader;
                        // The executor is set under the loader's own lock before load is called,
                        // so the loader sees it when loading starts.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = rejectExecutor;
                        }
                        LoaderCallback loaderCallback = new LoaderCallback(loadCallback, rejectExecutor);
                        metadataLoader.load(loaderCallback);
                        return;
                    } catch (Throwable ex6) {
                        // On any failure the callback is told first and the executor is then shut
                        // down; on success the executor stays alive for the LoaderCallback.
                        loadCallback.onFailed(ex6);
                        rejectExecutor.shutdown();
                        return;
                    }
                case 21:
                    FocusMeteringController focusEngine = (FocusMeteringController) first;
                    ResultCompleter actionClb = (ResultCompleter) second;
                    io.flutter.view.x_2 points = (io.flutter.view.x_2) third;
                    // Precondition: the controller must be active, otherwise the completer fails
                    // at once and no camera state changes.
                    if (!focusEngine.isActive) {
                        actionClb.fail(new CameraOperationCanceledException("Camera is not active."));
                        return;
                    }
                    // Regions are computed against the current crop region of the sensor.
                    Rect sensorRct = ((CropRegionProvider) focusEngine.cameraControl.zoomControl.cropProvider).getCropSensorRegion();
                    Rational offRatio;
                    // The preset aspect ratio wins; otherwise it is derived from the crop region,
                    // for example 4000 by 3000 gives 4000/3000, which is 4/3.
                    if (focusEngine.cropAspectRatio != null) {
                        offRatio = focusEngine.cropAspectRatio;
                    } else {
                        Rect cropRect = ((CropRegionProvider) focusEngine.cameraControl.zoomControl.cropProvider).getCropSensorRegion();
                        offRatio = new Rational(cropRect.width(), cropRect.height());
                    }
                    List afPt = (List) points.b;
                    CameraControlImpl afControl = focusEngine.cameraControl;
                    Integer afMaxObj = (Integer) afControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    // A missing maximum-regions characteristic counts as 0.
                    int afMax = afMaxObj == null ? 0 : afMaxObj.intValue();
                    List afRegions = focusEngine.toMeteringRectangles(afPt, afMax, offRatio, sensorRct, 1);
                    List aePt = (List) points.c;
                    CameraControlImpl aeControl = focusEngine.cameraControl;
                    Integer aeMaxObj = (Integer) aeControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    int aeMax = aeMaxObj == null ? 0 : aeMaxObj.intValue();
                    List aeRegions = focusEngine.toMeteringRectangles(aePt, aeMax, offRatio, sensorRct, 2);
                    List awbPt = (List) points.d;
                    CameraControlImpl awbControl = focusEngine.cameraControl;
                    Integer awbMaxObj = (Integer) awbControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    int awbMax = awbMaxObj == null ? 0 : awbMaxObj.intValue();
                    List awbRegions = focusEngine.toMeteringRectangles(awbPt, awbMax, offRatio, sensorRct, 4);
                    boolean isAffected = afRegions.isEmpty();
                    // The request fails only when all three region lists are empty; one non-empty
                    // list is enough to go on.
                    if (isAffected) {
                        if (aeRegions.isEmpty()) {
                            if (awbRegions.isEmpty()) {
                                actionClb.fail(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                                return;
                            }
                        }
                    }
                    CameraControlImpl removalControl = focusEngine.cameraControl;
                    FocusResultListener previousListener = focusEngine.resultListener;
                    ((HashSet) removalControl.resultCallback.listeners).remove(previousListener);
                    // A still-running request is failed with a cancellation and dropped before the
                    // new completer is stored, so at most one completer is pending.
                    if (focusEngine.runningCompleter != null) {
                        CameraOperationCanceledException cancelError = new CameraOperationCanceledException("Cancelled by another startFocusAndMetering()");
                        focusEngine.runningCompleter.fail(cancelError);
                        focusEngine.runningCompleter = null;
                    }
                    ((HashSet) focusEngine.cameraControl.resultCallback.listeners).remove(null);
                    Future<?> pendingAutoCancel = focusEngine.autoCancelFuture;
                    if (pendingAutoCancel != null) {
                        pendingAutoCancel.cancel(true);
                        focusEngine.autoCancelFuture = null;
                    }
                    // The new completer is stored only after the previous one is failed and its
                    // auto-cancel future is cancelled.
                    focusEngine.runningCompleter = actionClb;
                    MeteringRectangle[] emptyRects = FocusMeteringController.EMPTY_RECTANGLES;
                    MeteringRectangle[] afRects = (MeteringRectangle[]) afRegions.toArray(emptyRects);
                    MeteringRectangle[] aeRects = (MeteringRectangle[]) aeRegions.toArray(emptyRects);
                    MeteringRectangle[] awbRects = (MeteringRectangle[]) awbRegions.toArray(emptyRects);
                    DelayedExecutor scheduler = focusEngine.scheduler;
                    CameraControlImpl control = focusEngine.cameraControl;
                    // The listener, auto-cancel and timeout state are cleared again before new
                    // rectangles are stored, so no stale task or listener carries over into the
                    // new request.
                    FocusResultListener staleListener = focusEngine.resultListener;
                    ((HashSet) control.resultCallback.listeners).remove(staleListener);
                    Future<?> staleAutoCancel = focusEngine.autoCancelFuture;
                    if (staleAutoCancel != null) {
                        staleAutoCancel.cancel(true);
                        focusEngine.autoCancelFuture = null;
                    }
                    Future<?> staleTimeout = focusEngine.timeoutFuture;
                    if (staleTimeout != null) {
                        staleTimeout.cancel(true);
                        focusEngine.timeoutFuture = null;
                    }
                    focusEngine.afRects = afRects;
                    focusEngine.aeRects = aeRects;
                    focusEngine.awbRects = awbRects;
                    long sessionUpdateId = 0;
                    // With AF regions, AF is marked triggered and not yet complete; without them
                    // focus counts as complete at once and no trigger request is sent.
                    if (afRects.length > 0) {
                        focusEngine.afTriggered = true;
                        focusEngine.focusCompleted = false;
                        // The session-config update id is kept so that the result listener built
                        // below receives it.
                        sessionUpdateId = control.updateSessionConfig();
                        if (focusEngine.isActive) {
                            CaptureConfigBuilder triggerBuilder = new CaptureConfigBuilder();
                            triggerBuilder.templateType = focusEngine.templateType;
                            triggerBuilder.enabled = true;
                            MutableOptions options = MutableOptions.create();
                            CaptureRequest.Key<Integer> afTriggerKey = CaptureRequest.CONTROL_AF_TRIGGER;
                            // In camera2 the value 1 for CONTROL_AF_TRIGGER is
                            // CONTROL_AF_TRIGGER_START, so this one-off request starts an AF scan.
                            Integer afTriggerStart = 1;
                            options.put(CaptureOptionsBundle.keyFor(afTriggerKey), afTriggerStart);
                            CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
                            Integer aeMode = CameraControlImpl.getSupportedAeMode(focusEngine.cameraControl.characteristics, 1);
                            // The AE mode is set with required priority so that it is not
                            // overridden when the options are merged.
                            options.putWithPriority(CaptureOptionsBundle.keyFor(aeModeKey), OptionPriority.HIGH_PRIORITY_REQUIRED, aeMode);
                            ImmutableOptions immutableOptions = ImmutableOptions.from(options);
                            triggerBuilder.addOptions(new CaptureOptionsBundle(10, immutableOptions));
                            triggerBuilder.addCallback(new FocusCaptureCallback());
                            // Submitted as a single-element list, so only this one trigger request
                            // goes out.
                            focusEngine.cameraControl.submitCaptureRequests(Collections.singletonList(triggerBuilder.build()));
                        }
                    } else {
                        focusEngine.afTriggered = false;
                        focusEngine.focusCompleted = true;
                        sessionUpdateId = control.updateSessionConfig();
                    }
                    // The state is reset before the new listener is registered.
                    focusEngine.focusState = 0;
                    int afMode = control.getSupportedAfMode(1);
                    // In camera2 the value 1 is CONTROL_AF_MODE_AUTO; the result decides the
                    // listener's auto-focus flag.
                    boolean isAutoFocus = afMode == 1;
                    focusEngine.resultListener = new FocusResultListener(focusEngine, isAutoFocus, sessionUpdateId);
                    control.addCaptureResultListener(focusEngine.resultListener);
                    // The sequence is bumped once per request, and both scheduled tasks capture
                    // this new value.
                    long sequence = focusEngine.focusSequence + 1;
                    focusEngine.focusSequence = sequence;
                    FocusTimeoutTask timeoutTask = new FocusTimeoutTask(focusEngine, sequence, 0);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The 5000 ms timeout is always scheduled, whether or not AF was triggered.
                    focusEngine.timeoutFuture = scheduler.schedule(timeoutTask, 5000L, unit);
                    long autoCancelMs = points.a;
                    // Auto-cancel is scheduled only for a positive duration; zero or negative
                    // means no auto-cancel.
                    if (autoCancelMs > 0L) {
                        focusEngine.autoCancelFuture = scheduler.schedule(new FocusTimeoutTask(focusEngine, sequence, 1), autoCancelMs, unit);
                        return;
                    }
                    return;
                case 22:
                    ViewGroup container = (ViewGroup) first;
                    View animatedView = (View) second;
                    AnimationEffect effect = (AnimationEffect) third;
                    Intrinsics.checkNotNull(container, "$container");
                    Intrinsics.checkNotNull(effect, "this$0");
                    // The view transition is ended before the effect is reported complete to its
                    // controller.
                    container.endViewTransition(animatedView);
                    ((EffectsController) effect.info.controller).completeEffect(effect);
                    return;
                default:
                    RequestMonitor rm = (RequestMonitor) first;
                    TrackedRequestListener rl = (TrackedRequestListener) second;
                    PendingRequest req = (PendingRequest) third;
                    // Logs the listener and monitor, then removes the pending request from the
                    // monitor's listener list.
                    Log.d("RequestMonitor", "RequestListener " + rl + " done " + rm);
                    ((List) rm.listeners).remove(req);
                    return;
            }
        } catch (Throwable thrown) {
            // Declared to return so the compiler accepts throw here; sneakyThrow itself always
            // throws, so nothing is ever returned.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
