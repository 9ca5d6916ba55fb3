/*
 * Exercises library classes that run one of several branches depending on an integer kind passed
 * to the constructor, such as MultiCallbackHandler, CallbackRunnable, TaskDispatcher,
 * ChannelWorker, DispatchTask and NativeBridgeHandler. Each test builds these the way their
 * libraries do and checks the branch the kind selects. The tests cover webview callbacks, camera
 * focus metering, Sentry scope callbacks, emoji font loading, credential errors, the preferences
 * file and layout internals. Callbacks append to the shared got list, whose order the assertions
 * compare. JUnit creates a new instance for each test, so got starts empty every time.
 */
package com.solronex.copynsync;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.bridge.NativeBridgeHandler;
import app.callback.CallbackRunnable;
import app.callback.MultiCallbackHandler;
import app.callback.PigeonRegistrar;
import app.callback.ResultCallback;
import app.callback.ResultReporter;
import app.callback.WebViewClientFlutterApi;
import app.callback.WebViewInstance;
import app.camera2.CameraControlImpl;
import app.camera2.FocusMeteringController;
import app.camera2.MeteringPoint;
import app.credentials.CredentialCallback;
import app.credentials.CredentialHandler;
import app.emoji.EmojiLoadCallback;
import app.emojiinit.BackgroundLoader;
import app.futures.ResultCompleter;
import app.gesture.DispatchTask;
import app.result.ResultBox;
import app.scheduling.DelayedExecutor;
import app.support.HashUtils;
import app.tasks.TaskDispatcher;
import app.worker.ChannelWorker;
import credential.ClearCredentialError;
import credential.CredentialError;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.sentry.IScope;
import io.sentry.SentryOptions;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.flutter.SafeReplayRecorderCallbacks;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import node.Node;
import sizing.SizeController;
import units.PackedSize;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Library branches of the merged kind-switched classes, constructed as their libraries construct them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBranchesTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Because the list is per test instance, indices such as got.get(1) count from the start of
     * the current test.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void webViewCallbackIsSentOnlyForARegisteredInstance() {
        DartExecutor dart = new DartExecutor();
        WebViewClientFlutterApi api = new WebViewClientFlutterApi(new PigeonRegistrar(dart));
        // Kind 0 answers the Pigeon call that creates an instance. Creating id 7 once replies with
        // a list holding null; repeating the same id replies with an error list whose first
        // element is "IllegalArgumentException".
        MultiCallbackHandler newInstance = new MultiCallbackHandler(0, api);
        newInstance.onPigeonCall(Collections.singletonList(7L), got::add);
        newInstance.onPigeonCall(Collections.singletonList(7L), got::add);
        assertEquals(Collections.singletonList(null), got.get(0));
        assertEquals("IllegalArgumentException", ((List) got.get(1)).get(0));
        // The first call left an instance under key 7 in the registrar's instance manager, which
        // is the one that may send callbacks.
        WebViewInstance registered = (WebViewInstance) api.registrar.instanceManager.instances.get(7L);
        WebView view = new WebView(app);
        // The proxy's handler answers each call with whether its first argument is the proxy
        // itself, which gives the request identity equality for the message comparison below.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WebResourceRequest.class}, (proxy, method, args) -> proxy == args[0]);
        // Only the registered instance sends; the same call on an unregistered WebViewInstance
        // sends nothing, so exactly one message reaches Dart.
        new CallbackRunnable(registered, view, request, 1).run();
        new CallbackRunnable(new WebViewInstance(api), view, request, 1).run();
        assertEquals(1, dart.sentToDart.size());
        assertEquals("dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", dart.sentToDart.get(0).channel);
        // The message carries the instance, the view and the request, in that order.
        assertEquals(Arrays.asList(registered, view, request), dart.sentToDart.get(0).message);
        got.clear();
        // With kind 1, a plain value is reported wrapped in a one-element list, while an error
        // ResultBox is reported as its code, message and details.
        ResultReporter reporter = new ResultReporter(got::add, 1);
        new ResultCallback(reporter, 1).onReceiveValue("done");
        reporter.invoke(new ResultBox(HashUtils.reportError("missing-instance-error", "gone", "")));
        assertEquals(Arrays.asList(Collections.singletonList("done"), Arrays.asList("missing-instance-error", "gone", "")), got);
    }

    @Test
    public void focusMeteringFailsWhenNoRegionIsSupported() throws Exception {
        // Only the active array size is set, 4000 by 3000, so the camera reports no AF, AE or AWB
        // regions and every metering point is rejected.
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        FocusMeteringController focus = new FocusMeteringController(new CameraControlImpl(chars), new DelayedExecutor());
        focus.isActive = true;
        List<MeteringPoint> center = Collections.singletonList(new MeteringPoint(0.5f, 0.5f, 0.1f, null));
        io.flutter.view.x_2 action = new io.flutter.view.x_2(0L, center, center, center);
        ResultCompleter rejected = new ResultCompleter();
        new CallbackRunnable(focus, rejected, action, 21).run();
        assertEquals("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.",
                assertThrows(ExecutionException.class, rejected.future::get).getCause().getMessage());
        // Allowing one AF region lets the same action through. One AF rectangle and no AE
        // rectangles are built, an AF trigger is submitted as one request, and the future stays
        // pending for the camera's result.
        shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        ResultCompleter accepted = new ResultCompleter();
        new CallbackRunnable(focus, accepted, action, 21).run();
        assertFalse(accepted.future.isDone());
        assertEquals(1, focus.afRects.length);
        assertEquals(0, focus.aeRects.length);
        assertTrue(focus.afTriggered);
        assertEquals(1, focus.cameraControl.submittedRequests.size());
        // Stops the scheduler's threads so they don't outlive the test.
        focus.scheduler.shutdownNow();
    }

    @Test
    public void sentryScopeCallbacksFollowTheirKind() {
        IScope scope = new IScope();
        BufferCaptureStrategy buffer = new BufferCaptureStrategy();
        buffer.currentReplayId = "replay-1";
        // Kind 25 with the buffer strategy writes its current replay id into the scope, and kind 0
        // with an ObjectRef then reads it back, which is why the ref ends up holding "replay-1".
        new MultiCallbackHandler(25, buffer).run(scope);
        ObjectRef replayId = new ObjectRef();
        new MultiCallbackHandler(0, replayId).run(scope);
        assertEquals("replay-1", replayId.element);
        // Kind 2 replaces the scope's replay id with the value asserted next.
        new NativeBridgeHandler(2).run(scope);
        assertEquals("00000000000000000000000000000000", scope.replayId);
        String trace = scope.propagationContext.traceId;
        // Kind 0 gives the scope a new trace id, so the id saved before no longer matches.
        new NativeBridgeHandler(0).run(scope);
        assertFalse(trace.equals(scope.propagationContext.traceId));
        // Kind 28 checks the value against the requested class and logs the mismatch instead of
        // throwing, producing the first logged message.
        new MultiCallbackHandler(28, (io.sentry.ILogger) (level, message, error) -> got.add(message)).accept(5, String.class);
        SentryOptions options = new SentryOptions();
        options.logger = (level, message, error) -> got.add(message + ": " + error.getMessage());
        // Kind 17 runs the task, catches what it throws, and logs "Failed to execute task" with
        // the task name and the error message.
        new CallbackRunnable((Runnable) () -> { throw new IllegalStateException("boom"); }, options, "replay", 17).run();
        assertEquals(Arrays.asList("java.lang.Integer is not java.lang.String", "Failed to execute task replay: boom"), got);
        SafeReplayRecorderCallbacks callbacks = new SafeReplayRecorderCallbacks();
        // Kind 13 builds a replay recorder that holds the very same callbacks object it was given.
        assertEquals(callbacks, ((SentryFlutterReplayRecorder) new ChannelWorker(13, callbacks).invoke()).callbacks);
    }

    @Test
    public void emojiLoadingReportsAMissingProviderAndShutsTheExecutorDown() throws Exception {
        EmojiLoadCallback callback = new EmojiLoadCallback() {
            public void onLoaded(Object repo) {
                got.add(repo);
            }

            public void onFailed(Throwable error) {
                got.add(error.getMessage());
            }
        };
        // With no core threads and at most one worker, idle threads end, and the test can check
        // shutdown and termination.
        ThreadPoolExecutor failing = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With no font provider resolvable, the loader reports the failure through onFailed and
        // shuts the executor down.
        new CallbackRunnable(new BackgroundLoader(app), callback, failing, 20).run();
        assertEquals(Collections.singletonList("EmojiCompat font provider not available on this device."), got);
        assertTrue(failing.isShutdown());
        // Registers a provider under authority emoji.fonts, flagged as a system app, for the emoji
        // font action, with ShareTest.Files serving three bytes as its font file.
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "emoji.fonts";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        ShareTest.Files.FILES.put("content://emoji.fonts/file/0", new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(ShareTest.Files.class, "emoji.fonts");
        ThreadPoolExecutor loading = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new CallbackRunnable(new BackgroundLoader(app), callback, loading, 20).run();
        // The load runs on the executor, and the test waits for it to terminate before reading the
        // result.
        assertTrue(loading.awaitTermination(5, TimeUnit.SECONDS));
        // The success arrives second, after the failure message, as a ByteBuffer holding the
        // served bytes.
        assertEquals(ByteBuffer.wrap(new byte[]{1, 2, 3}), got.get(1));
    }

    @Test
    public void credentialsReportUnsupportedDevicesAndDeliverByKind() {
        // Kind 3 reports a clear-credential error through a ResultSink and kind 4 reports a
        // credential error through a Reply, both meaning the device doesn't support credential
        // manager.
        new TaskDispatcher(3, (result.ResultSink) got::add).invoke();
        new TaskDispatcher(4, (reply.Reply) got::add).invoke();
        assertEquals("androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION", ((ClearCredentialError) got.get(0)).type);
        assertEquals("Your device doesn't support credential manager", ((CredentialError) got.get(1)).getMessage());
        // Kinds 13 and 16 each deliver to their own callback type, so the two entries land at
        // indices 2 and 3.
        new MultiCallbackHandler(13, (CredentialHandler) value -> got.add("handler " + value)).deliver("a");
        new MultiCallbackHandler(16, (CredentialCallback) value -> got.add("callback " + value)).deliver("b");
        assertEquals(Arrays.asList("handler a", "callback b"), got.subList(2, 4));
        // Kind 14 given a CredentialHandler fails the cast before delivering, so the list stays at
        // four entries.
        assertThrows(ClassCastException.class, () -> new MultiCallbackHandler(14, (CredentialHandler) got::add).deliver("c"));
        assertEquals(4, got.size());
        assertEquals(app, NativeBridgeHandler.createIdentityClient(app).context);
    }

    @Test
    public void preferencesFileCarriesThePreferencesExtension() throws Exception {
        TaskDispatcher produceFile = new TaskDispatcher(app, new options.StoreOptions());
        // Kind 14 with the store options yields the datastore file under the app's files
        // directory, named after FlutterSharedPreferences with the preferences_pb extension.
        File file = (File) new TaskDispatcher(14, produceFile).invoke();
        assertEquals(new File(app.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb").getAbsoluteFile(), file);
        // The store is given a direct executor, so kind 8 writes synchronously and the file can be
        // read right away as JSON.
        prefs.PreferenceStore store = new prefs.PreferenceStore(file, Runnable::run);
        store.values.put("flutter.onboarded", true);
        new TaskDispatcher(8, store).invoke();
        assertEquals("{\"flutter.onboarded\":true}", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        values.ValuesStore values = new values.ValuesStore();
        TaskDispatcher install = new TaskDispatcher(6, new composition.StoreHolder(new composition.StoreEntry(values)));
        // Kind 6 installs the values store the first time. A second install while it is still held
        // throws IllegalStateException, and after released is set the install succeeds again.
        install.invoke();
        assertTrue(values.installed);
        assertTrue(assertThrows(IllegalStateException.class, install::invoke).getMessage().startsWith("ManagedValuesStore tried to enter"));
        values.released = true;
        install.invoke();
    }

    @Test
    public void composeInternalsFollowTheirRules() {
        app.callback.ValueHolder holder = new app.callback.ValueHolder();
        holder.value = new v0.a_2(2 << 27 | 5);
        IntRef tag = new IntRef();
        tag.element = 2;
        // Kind 9 is invoked twice with the tag set to 2 and then 3. The owner callback runs on
        // both invocations, and the held value ends one lower than it started.
        DispatchTask release = new DispatchTask((v0.b_2) () -> got.add("owner"), holder, tag, 9);
        release.invoke();
        tag.element = 3;
        release.invoke();
        assertEquals(2 << 27 | 4, ((v0.a_2) holder.value).get());
        assertEquals(2, got.size());
        Node node = new Node();
        // Kind 5 marks the node's measure pass as needing an update and leaves the lookahead pass
        // null.
        new TaskDispatcher(5, node).invoke();
        assertTrue(node.delegate.measurePass.needsUpdate);
        assertNull(node.delegate.lookaheadPass);
        // The size starts at a value for which the controller returns null. It still returns null
        // when only the high 32 bits hold 100f, and it returns the packed value once the low 32
        // bits hold 50f as well.
        long[] size = {0x7FC000007FC00000L};
        ChannelWorker onSize = new ChannelWorker(18, new SizeController(() -> new PackedSize(size[0]), packed -> packed));
        assertNull(onSize.invoke());
        size[0] = (long) Float.floatToIntBits(100f) << 32;
        assertNull(onSize.invoke());
        size[0] |= Float.floatToIntBits(50f);
        assertEquals(size[0], onSize.invoke());
    }
}
