/*
 * A single class stands in for many callback interfaces: the integer kind picks the behaviour, and
 * the target is cast to whatever type that behaviour needs. The largest part is the method-channel
 * handler for kind 11. It picks files, streams shared URIs, runs direct TLS transfers and
 * downloads, drains share queues kept in shared preferences, and resets all of that state. Other
 * kinds in the same handler go to the activity's permission checks. Transfer state lives in fields
 * reached through PlatformBridge, and each request cancels any earlier one with the same id before
 * starting. The camera, future, credential, WebView and Sentry methods only cast the target and
 * pass the call on.
 */
package app.callback

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.bridge.ActiveNativeReceiveDownload
import app.bridge.DirectReceiveTask
import app.bridge.NativeTransferRoute
import app.bridge.PlatformBridge
import app.camera.CameraRegistry
import app.camera.ImageListener
import app.camera.ImageSource
import app.camerahost.PreviewHost
import app.channel.CallHandler
import app.channel.CallResult
import app.channel.MessageReceiver
import app.channel.MessageReply
import app.channel.PlatformCall
import app.concurrent.PendingResult
import app.consumers.IndexedConsumer
import app.credentials.CredentialCallback
import app.credentials.CredentialHandler
import app.dispatch.IndexedCallback
import app.futures.CompleterResolver
import app.futures.FutureCompleter
import app.gesture.DispatchTask
import app.ingress.IngressTask
import app.logging.CameraLog
import app.pigeon.PigeonReply
import app.plugin.ReplyResult
import app.preview.PreviewSurfaceRequest
import app.preview.SurfaceSupplier
import app.processing.OutputSurface
import app.processing.PendingFuture
import app.results.ResultReporting
import app.session.SessionHandle
import app.support.RuntimeChecks
import app.tasks.CompleteListener
import app.tasks.FailureListener
import app.tasks.SuccessListener
import app.tasks.TaskHandle
import app.transforms.AsyncTransform
import app.views.ViewPredicate
import app.work.SaveFileTask
import app.worker.ChannelWorker
import com.solronex.copynsync.MainActivity
import io.flutter.view.TextureRegistry.SurfaceProducer
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.util.HintUtils
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLServerSocket
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONArray
import org.json.JSONException

// One thread serves every preview surface request, so repeated binds start no new threads.
private val surfaceRequestExecutor = Executors.newSingleThreadExecutor()

// kind selects which behaviour applies to the wrapped target.
class MultiCallbackHandler(val kind: Int, val target: Any?) :
    MessageReceiver, MessageReply, ImageListener, ViewPredicate, CompleterResolver, AsyncTransform, CallHandler,
    SuccessListener, SurfaceSupplier, CompleteListener, FailureListener, ScopeCallback,
    HintUtils.SentryHintFallback {

    // Fixes kind at 18 and stores the producer as target, which is the type provideSurface casts
    // it back to.
    constructor(host: PreviewHost, surfaceProducer: SurfaceProducer) : this(18, surfaceProducer)

    // Any image this listener acquires is unexpected, so it is never processed, only released. An
    // IllegalStateException from the source is taken to mean no image could be had.
    override fun onImageAvailable(imageReader: ImageSource) {
        try {
            // A null result means nothing was pending, and then nothing is logged or closed.
            val previousAcquired: AutoCloseable? = imageReader.acquireLatestImage()
            if (previousAcquired != null) {
                RuntimeChecks.check()
                CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $previousAcquired")
                // Closing hands the image back, so the source is not left holding one that nobody
                // will read.
                previousAcquired.close()
            }
        } catch (e: IllegalStateException) {
            // no image could be acquired; nothing to discard
        }
    }

    // Kind 28 needs an ILogger target and every other kind needs a SentryNullableConsumer. A
    // target of the wrong type fails at the cast with ClassCastException.
    override fun accept(hint: Any?, clazz: Class<*>?) {
        when (kind) {
            28 -> HintUtils.a(
                target as ILogger,
                hint,
                clazz
            )

            else -> HintUtils.b(
                target as HintUtils.SentryNullableConsumer,
                hint,
                clazz
            )
        }
    }

    /**
     * The target must be a one-argument function whose result is a PendingResult. The input is
     * passed through unchanged.
     */
    override fun apply(input: Any?): PendingResult {
        // Both casts are unchecked. A target that is not a one-argument function, or a result that
        // is not a PendingResult, throws ClassCastException here rather than at construction.
        return (target as Function1<Any?, Any?>).invoke(input) as PendingResult
    }

    // The target must be an array of classes. isInstance also accepts subclasses, so an array
    // holding ViewGroup matches a FrameLayout.
    override fun matchesAnyClass(view: View): Boolean {
        val frameClasses: Array<Class<*>> = target as Array<Class<*>>

        for (cls in frameClasses) {
            if (cls.isInstance(view)) {
                return true
            }
        }

        // Reached when no class matches, including when the array is empty.
        return false
    }

    /**
     * Kind 13 goes through the credential provider lambda, kinds 14 to 17 share
     * CredentialCallback, and kind 19 uses a one-argument function. Any other kind falls through to
     * ValueAdapter.
     */
    override fun deliver(value: Any?) {
        // The target type must fit the kind. For example, kind 19 with a CredentialCallback target
        // fails at the cast.
        when (kind) {
            13 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(
                target as CredentialHandler,
                value
            )

            14, 15, 16, 17 -> (target as CredentialCallback).invoke(value)
            19 -> (target as Function1<Any?, Any?>).invoke(value)
            else -> (target as ValueAdapter).invoke(value)
        }
    }

    // The task argument is ignored. Whatever the kind, the target is closed as a SessionHandle.
    override fun closeSession(task: TaskHandle) {
        (target as SessionHandle).close()
    }

    /**
     * The surface result is delivered on the shared surface request thread.
     */
    override fun provideSurface(request: PreviewSurfaceRequest) {
        // Every kind casts the target to a producer here, so only handlers built around a
        // SurfaceProducer may be used as a surface supplier.
        val producer: SurfaceProducer = target as SurfaceProducer

        // The callback is registered before the size is set and the surface is read, so it is tied
        // to this request from the start.
        producer.setCallback(IndexedCallback(20, request))
        // The producer is sized to the requested resolution, for example 1280 by 720, before its
        // surface is taken.
        producer.setSize(request.resolution.width, request.resolution.height)
        // The surface is read only after setSize, so it is the one sized for this request.
        val crossbowSurface: Surface = producer.surface
        // The same surface is passed on and also wrapped in the consumer, and the request's
        // outcome is delivered on the shared single thread.
        request.attach(
            crossbowSurface,
            surfaceRequestExecutor,
            IndexedConsumer(3, crossbowSurface)
        )
    }

    // The message is a list whose first item is the instance identifier. The reply is always a
    // list: one null item on success, or three items describing the failure.
    override fun onPigeonCall(message: Any?, reply: PigeonReply) {
        var wrapResult: List<Any?>
        val api: WebViewClientFlutterApi = target as WebViewClientFlutterApi

        val value = message as List<Any?>

        // The casts sit before the try. A message that is not a list, or whose first item is not a
        // Long, throws to the caller instead of being wrapped into an error reply.
        val identifierArg: Long = value[0] as Long
        try {
            (api.registrar.instanceStore as InstanceStore).add(identifierArg, WebViewInstance(api))
            // A one-element list holding null is the success shape the reply expects.
            wrapResult = listOf(null)
        } catch (exception: Throwable) {
            // A DetailedException keeps its own three fields. Any other throwable becomes a class
            // name, its text and a cause-plus-stack string. For example, an IllegalStateException
            // yields "IllegalStateException", its toString, and "Cause: null, Stacktrace: ...".
            wrapResult = if (exception is DetailedException) {
                listOf(
                    exception.name,
                    exception.detail,
                    exception.extra
                )
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                        exception
                    )
                )
            }
        }

        // The reply is sent exactly once, whether the add worked or failed.
        reply.reply(wrapResult)
    }

    // The completer is stored on the target so its owner can finish the future later. The returned
    // string serves as the future's label.
    override fun completeFuture(e: FutureCompleter): Any? {
        val label: Any? = when (kind) {
            5 -> {
                val registry = target as CameraRegistry
                // The completer is written under the registry's lock, so code holding that same
                // lock sees either no completer or this one.
                synchronized(registry.lock) {
                    registry.deinitCompleter = e
                    "CameraRepository-deinit"
                }
            }

            6 -> {
                val future = target as PendingFuture
                // The label includes the future's hashCode, so separate futures carry different
                // labels.
                future.completer = e
                "SettableFuture hashCode: " + future.hashCode()
            }

            else -> {
                (target as OutputSurface).closeCompleter = e
                "SurfaceOutputImpl close future complete"
            }
        }
        return label
    }

    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        InvalidKeySpecException::class,
        JSONException::class
    )
    // Kind 11 serves file and transfer calls through PlatformBridge, and every other kind serves
    // permission calls through MainActivity. An unknown method name in either group gets
    // notImplemented.
    override fun onMethodCall(methodCall: PlatformCall, methodResult: CallResult) {
        val call = methodCall
        val r = methodResult

        when (kind) {
            11 -> {
                val bridge: PlatformBridge = target as PlatformBridge

                when (call.methodName) {
                    "pickLocalFiles" -> {
                        // The flag is true only for the plural method name; pickLocalFile passes
                        // false.
                        bridge.pickFile(r as ReplyResult, true)
                    }

                    "pickLocalFile" -> {
                        bridge.pickFile(r as ReplyResult, false)
                    }

                    "materializeSharedUriToCache" -> {
                        // A missing sourceUri becomes an empty string and a missing fileName
                        // becomes "shared-file". Neither is checked for blankness here.
                        val sourceUri: String = call.argument("sourceUri") as String? ?: ""
                        val fileName: String = call.argument("fileName") as String? ?: "shared-file"
                        // The copy work is wrapped again together with the result and run on a
                        // new, started thread. This branch returns without replying, so the
                        // wrapped task is what answers.
                        val ingressTask = IngressTask(sourceUri, 5, fileName)
                        val result =
                            r as ReplyResult
                        thread(
                            true,
                            name = "CopyNSyncFileIngress",
                            block = IngressTask(ingressTask, 6, result)::invoke
                        )
                    }

                    "startSharedUriReadStream" -> {
                        val requestId: String = call.argument("requestId") as String? ?: ""
                        val sourceUri: String = call.argument("sourceUri") as String? ?: ""
                        // Blank ids or URIs throw instead of replying with an error. The exception
                        // reaches whoever dispatched the call.
                        if (requestId.isBlank() || sourceUri.isBlank()) {
                            throw IllegalArgumentException("requestId and sourceUri are required.")
                        }

                        // The context comes from PlatformBridge and not from the call. It must
                        // have been set before any stream can start.
                        val applicationContext = PlatformBridge.appContext
                            ?: throw IllegalStateException("App context unavailable.")
                        // Any stream already running under this requestId is cancelled first, so
                        // at most one thread is tracked per id.
                        PlatformBridge.cancelStream(requestId)
                        val future = thread(
                            true,
                            name = "CopyNSyncUriStream-$requestId",
                            block = DispatchTask(
                                applicationContext,
                                sourceUri,
                                requestId,
                                1
                            )::invoke
                        )
                        // The thread is stored under its id, which is where cancelStream and
                        // cancelAllStreams look for it.
                        PlatformBridge.streamThreads[requestId] = future

                        // Success is sent as soon as the thread starts. Stream data is not part of
                        // this reply.
                        r.success(null)
                    }


                    "cancelSharedUriReadStream" -> {
                        // A missing id becomes an empty string, and the call still replies with
                        // success.
                        PlatformBridge.cancelStream(call.argument("requestId") as String? ?: "")
                        r.success(null)
                    }

                    "registerDirectTransfer" -> {
                        val transferId: String = call.argument("transferId") as String? ?: ""
                        val sourcePath: String = call.argument("sourcePath") as String? ?: ""
                        val fileName: String = call.argument("fileName") as String? ?: "shared-file"
                        // Any Number is accepted and truncated to Long. A missing size becomes 0.
                        val fileSizeBytes: Long = (call.argument("fileSizeBytes") as Number?)?.toLong() ?: 0L
                        val targetDeviceId: String = call.argument("targetDeviceId") as String? ?: ""
                        val certificatePem: String = call.argument("certificatePem") as String? ?: ""
                        val privateKeyPem: String = call.argument("privateKeyPem") as String? ?: ""
                        val mimeType: String? = call.argument("mimeType") as String?
                        val checksumSha256: String? = call.argument("checksumSha256") as String?
                        if (transferId.isBlank() || sourcePath.isBlank() || targetDeviceId.isBlank()) {
                            throw IllegalArgumentException("transferId, sourcePath, and targetDeviceId are required.")
                        }
                        if (certificatePem.isBlank() || privateKeyPem.isBlank()) {
                            throw IllegalArgumentException("TLS certificate and private key are required.")
                        }
                        // Reuse the running TLS server when it was started with the same credentials.
                        val port: Int = synchronized(bridge) {
                            val currentServer = PlatformBridge.tlsServerSocket
                            // Reuse needs an open server whose stored PEM strings equal these
                            // exactly. If a call brings a different certificate, the old server is
                            // closed and a new one is built on a new accept thread.
                            if (!(currentServer == null) && !currentServer.isClosed &&
                                PlatformBridge.serverCertificatePem == certificatePem &&
                                PlatformBridge.serverPrivateKeyPem == privateKeyPem
                            ) {
                                return@synchronized currentServer.localPort
                            }
                            try {
                                // Errors while closing the old server are ignored, so a failed
                                // close does not stop the new one from starting.
                                PlatformBridge.tlsServerSocket?.close()
                            } catch (_: Throwable) {
                            }

                            val server: SSLServerSocket = PlatformBridge.createTlsServerSocket(certificatePem, privateKeyPem)
                            server.setReuseAddress(true)
                            server.setUseClientMode(false)
                            // Clients are not asked for certificates during the handshake.
                            server.setNeedClientAuth(false)
                            val supportedProtocols =
                                server.supportedProtocols.toSet()
                            // The filter keeps the order 1.3 then 1.2, limited to what the socket
                            // supports. If only TLSv1 and TLSv1.2 are supported, the result is
                            // just TLSv1.2.
                            val preferredProtocols =
                                listOf("TLSv1.3", "TLSv1.2").filter(supportedProtocols::contains)
                                    .toTypedArray()
                            // When neither preferred version is supported, the socket's current
                            // defaults stay enabled.
                            server.setEnabledProtocols(
                                if (preferredProtocols.isEmpty()) server.enabledProtocols else preferredProtocols
                            )
                            // The server and both PEMs are recorded together; the reuse check on
                            // the next registration compares against them.
                            PlatformBridge.tlsServerSocket = server
                            PlatformBridge.serverCertificatePem = certificatePem
                            PlatformBridge.serverPrivateKeyPem = privateKeyPem
                            // The accept thread is a daemon, so it does not keep the process alive
                            // by itself.
                            PlatformBridge.acceptThread = thread(
                                true,
                                isDaemon = true,
                                name = "CopyNSyncNativeTransferAccept",
                                block = ChannelWorker(6, server)::invoke
                            )
                            return@synchronized server.localPort
                        }

                        // A new random token is made for each registration, even when the server
                        // is reused.
                        val transferToken = UUID.randomUUID().toString()

                        // Routes are keyed by transferId. Registering the same id again replaces
                        // the earlier route and its token.
                        PlatformBridge.pendingSends[transferId] = NativeTransferRoute(
                            sourcePath,
                            fileName,
                            fileSizeBytes,
                            targetDeviceId,
                            mimeType,
                            checksumSha256,
                            transferToken
                        )

                        // The reply gives the Dart side the port, the token for this transfer, and
                        // secure set to true.
                        r.success(
                            mapOf<String, Any>(
                                Pair(
                                    "port",
                                    port
                                ),
                                Pair(
                                    "token",
                                    transferToken
                                ),
                                Pair(
                                    "secure",
                                    true
                                )
                            )
                        )
                    }

                    "unregisterDirectTransfer" -> {
                        val transferId: String = call.argument("transferId") as String? ?: ""
                        // A blank id removes nothing but still replies with success.
                        if (!transferId.isBlank()) {
                            PlatformBridge.pendingSends.remove(transferId)
                        }
                        r.success(null)
                    }

                    "cancelDirectTransferDownload" -> {
                        // A missing id becomes an empty string before it is passed to
                        // cancelDownload.
                        PlatformBridge.cancelDownload(call.argument("requestId") as String? ?: "")
                        r.success(null)
                    }

                    "consumePendingShares" -> {
                        // The queue is consumed by this call: it is read and then reset to "[]",
                        // so each queued share is returned once.
                        val pendingFileShares: Any
                        val pendingShares =
                            PlatformBridge.appContext
                        // Without an app context an empty list is returned and the stored queue is
                        // left alone.
                        if (pendingShares == null) {
                            pendingFileShares = emptyList<Any?>()
                        } else {
                            val preferences: SharedPreferences =
                                pendingShares.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE)
                            // Malformed stored text makes the JSONArray constructor throw before
                            // the reset, so the queue is kept.
                            val shares: JSONArray = JSONArray(
                                preferences.getString(
                                    "pending_file_shares",
                                    "[]"
                                ) ?: "[]"
                            )
                            // apply writes asynchronously. The reset is already visible to later
                            // reads through the same preferences object.
                            preferences.edit().putString("pending_file_shares", "[]").apply()

                            // Array items that are not objects are skipped. Missing strings read
                            // as "" and missing numbers as 0. Optional fields turn blank into
                            // null, so {"sourcePath":"/a"} gives fileName "", fileSizeBytes 0 and
                            // mimeType null.
                            pendingFileShares = (0 until shares.length()).mapNotNull { idx ->
                                val share = shares.optJSONObject(idx) ?: return@mapNotNull null
                                mapOf<String, Any?>(
                                    Pair(
                                        "sourcePath",
                                        share.optString("sourcePath")
                                    ),
                                    Pair(
                                        "fileName",
                                        share.optString("fileName")
                                    ),
                                    Pair(
                                        "fileSizeBytes",
                                        share.optLong("fileSizeBytes")
                                    ),
                                    Pair(
                                        "contentKind",
                                        share.optString("contentKind").takeIf { it.isNotBlank() }
                                    ),
                                    Pair(
                                        "mimeType",
                                        share.optString("mimeType").takeIf { it.isNotBlank() }
                                    ),
                                    Pair(
                                        "createdAtMs",
                                        share.optLong("createdAtMs")
                                    ),
                                    Pair(
                                        "batchId",
                                        share.optString("batchId").takeIf { it.isNotBlank() }
                                    ),
                                    Pair(
                                        "relativePath",
                                        share.optString("relativePath").takeIf { it.isNotBlank() }
                                    ))
                            }
                        }

                        r.success(pendingFileShares)
                    }

                    "consumePendingShareDispatches" -> {
                        // Works like consumePendingShares but drains a separate queue key.
                        val pendingFileShareDispatches: Any
                        val pendingDispatches =
                            PlatformBridge.appContext
                        if (pendingDispatches == null) {
                            pendingFileShareDispatches = emptyList<Any?>()
                        } else {
                            val dispatchPreferences: SharedPreferences =
                                pendingDispatches.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE)
                            val dispatches: JSONArray = JSONArray(
                                dispatchPreferences.getString(
                                    "pending_share_dispatches",
                                    "[]"
                                ) ?: "[]"
                            )
                            dispatchPreferences.edit().putString("pending_share_dispatches", "[]")
                                .apply()

                            // targetDeviceId is not turned into null when blank; a missing value
                            // stays an empty string.
                            pendingFileShareDispatches = (0 until dispatches.length()).mapNotNull { idx ->
                                val dispatch = dispatches.optJSONObject(idx) ?: return@mapNotNull null
                                mapOf<String, Any?>(
                                    Pair(
                                        "sourcePath",
                                        dispatch.optString("sourcePath")
                                    ),
                                    Pair(
                                        "fileName",
                                        dispatch.optString("fileName")
                                    ),
                                    Pair(
                                        "fileSizeBytes",
                                        dispatch.optLong("fileSizeBytes")
                                    ),
                                    Pair(
                                        "contentKind",
                                        dispatch.optString("contentKind").takeIf { it.isNotBlank() }
                                    ),
                                    Pair(
                                        "mimeType",
                                        dispatch.optString("mimeType").takeIf { it.isNotBlank() }
                                    ),
                                    Pair(
                                        "createdAtMs",
                                        dispatch.optLong("createdAtMs")
                                    ),
                                    Pair(
                                        "targetDeviceId",
                                        dispatch.optString("targetDeviceId")
                                    ),
                                    Pair(
                                        "batchId",
                                        dispatch.optString("batchId").takeIf { it.isNotBlank() }
                                    ),
                                    Pair(
                                        "relativePath",
                                        dispatch.optString("relativePath").takeIf { it.isNotBlank() }
                                    ))
                            }
                        }

                        r.success(pendingFileShareDispatches)
                    }

                    "openSavedFile" -> {
                        // A missing path becomes an empty string, while mimeType may stay null.
                        PlatformBridge.openSavedFile(
                            call.argument("savedPath") as String? ?: "",
                            call.argument("mimeType") as String?
                        )
                        r.success(null)
                    }

                    "revealSavedFile" -> {
                        // The saved path goes to openDownloadsFolder, not to a file opener.
                        PlatformBridge.openDownloadsFolder(call.argument("savedPath") as String? ?: "")
                        r.success(null)
                    }

                    "saveReceivedFile" -> {
                        // A missing fileName becomes a fixed default, and mimeType and
                        // relativePath may be null. As with ingress, the reply comes from the task
                        // run on the new thread.
                        val saveTask = SaveFileTask(
                            call.argument("sourcePath") as String? ?: "",
                            call.argument("fileName") as String? ?: "CopyNSync",
                            call.argument("mimeType") as String?,
                            call.argument("relativePath") as String?,
                            1
                        )
                        val result =
                            r as ReplyResult
                        thread(
                            true,
                            name = "CopyNSyncFileIngress",
                            block = IngressTask(saveTask, 6, result)::invoke
                        )
                    }

                    "downloadDirectTransfer" -> {
                        val requestId: String = call.argument("requestId") as String? ?: ""
                        val scheme: String = call.argument("scheme") as String? ?: ""
                        val host: String = call.argument("host") as String? ?: ""
                        // Any Number is truncated to Int. A missing port becomes 0, which the
                        // check below rejects.
                        val port: Int = (call.argument("port") as Number?)?.toInt() ?: 0
                        val path: String = call.argument("path") as String? ?: ""
                        val destinationPath: String = call.argument("destinationPath") as String? ?: ""
                        val headers =
                            call.argument("headers") as Map<*, *>? ?: emptyMap<Any?, Any?>()
                        val expectedFingerprint: String? = call.argument("expectedFingerprint") as String?
                        val headerMap = headers.entries.associate { (key, value) -> key.toString() to value.toString() }
                        // This branch replies with an error and returns instead of throwing, and
                        // no thread starts.
                        if (requestId.isBlank() || scheme.isBlank() || host.isBlank() || port <= 0 ||
                            path.isBlank() || destinationPath.isBlank()
                        ) {
                            r.error("bad_args", "Missing direct transfer download arguments.", null)
                            return
                        }
                        // Any download already running under this id is stopped before the new one
                        // replaces its entry.
                        PlatformBridge.cancelDownload(requestId)
                        // The task fills this holder, and clearNativeAppState later reads it as an
                        // HttpURLConnection to disconnect it.
                        val handle = AtomicReference<Any?>(null)
                        // The DirectReceiveTask object is itself the thread body, and it is given
                        // the result, so this branch sends no reply.
                        val downloadFuture = thread(
                            true,
                            name = "CopyNSyncDirectReceive-$requestId",
                            block = DirectReceiveTask(
                                scheme,
                                host,
                                port,
                                path,
                                expectedFingerprint,
                                handle,
                                requestId,
                                destinationPath,
                                headerMap,
                                r as ReplyResult
                            )
                        )
                        // The worker thread and the connection holder are stored together under
                        // the request id.
                        PlatformBridge.downloadTasks[requestId] = ActiveNativeReceiveDownload(
                            downloadFuture,
                            handle
                        )
                    }


                    "clearNativeAppState" -> {
                        val context = PlatformBridge.appContext
                        // Without an app context nothing is cleared, yet success is still sent.
                        if (!(context == null)) {
                            PlatformBridge.cancelAllStreams()
                            // Each download is disconnected before its worker is interrupted.
                            PlatformBridge.downloadTasks.values.forEach { key ->
                                val connection = key.connection.get() as HttpURLConnection?
                                connection?.disconnect()
                                key.worker.interrupt()
                            }
                            PlatformBridge.downloadTasks.clear()
                            PlatformBridge.pendingSends.clear()
                            try {
                                PlatformBridge.tlsServerSocket?.close()
                            } catch (_: Throwable) {
                            }
                            // With the socket reference set to null, the next
                            // registerDirectTransfer fails the reuse check and builds a fresh
                            // server.
                            PlatformBridge.tlsServerSocket = null
                            PlatformBridge.serverCertificatePem = null
                            PlatformBridge.serverPrivateKeyPem = null
                            PlatformBridge.acceptThread?.interrupt()
                            PlatformBridge.acceptThread = null
                            // Clearing the whole preferences file also empties both pending share
                            // queues.
                            context.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE)
                                .edit().clear().apply()
                            File(context.cacheDir, "incoming_shares").deleteRecursively()
                        }
                        r.success(null)
                    }

                    else -> r.notImplemented()
                }
            }

            else -> {
                val activity: MainActivity = target as MainActivity

                when (call.methodName) {
                    "getAndroidRestoreMarker" -> r.success(
                        Settings.Secure.getString(
                            activity.contentResolver,
                            "android_id"
                        )
                    )

                    "isMediaPermissionGranted" -> {
                        // From API 33 on, media access is split into images, video and audio.
                        // Older versions check only READ_EXTERNAL_STORAGE.
                        val permissions = if (Build.VERSION.SDK_INT >= 33) {
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO"
                            )
                        } else {
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        }
                        var isGranted = true
                        var grantIndex = 0
                        // The loop stops at the first missing permission. With images granted and
                        // video denied, it returns false after checking two of the three.
                        while (grantIndex < permissions.size) {
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    permissions[grantIndex]
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                isGranted = false
                                break
                            }
                            grantIndex++
                        }
                        r.success(isGranted)
                    }

                    "requestMediaPermission" -> {
                        val mediaPermissions = if (Build.VERSION.SDK_INT >= 33) {
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO"
                            )
                        } else {
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        }
                        val hasAllPermissions = mediaPermissions.all { permission ->
                            ContextCompat.checkSelfPermission(
                                activity,
                                permission
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                        // When everything is already granted, the reply is true and no system
                        // prompt is shown.
                        if (hasAllPermissions) {
                            r.success(true)
                            return
                        }

                        // A non-null stored result counts as a request in progress. A second call
                        // is rejected with in_progress until that field is null again.
                        if (activity.mediaPermissionResult != null) {
                            r.error(
                                "in_progress",
                                "Media permission request already in progress.",
                                null
                            )
                            return
                        }

                        // The result is kept on the activity and not answered here, so whatever
                        // handles the permission outcome must reply through it.
                        activity.mediaPermissionResult = r as ReplyResult
                        val permissionsToRequest = if (Build.VERSION.SDK_INT >= 33) {
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO"
                            )
                        } else {
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        }
                        // Request code 5002 tells this request apart from the notification
                        // request, which uses 5001.
                        activity.requestPermissions(permissionsToRequest, 5002)
                    }

                    "isNotificationPermissionGranted" -> {
                        // Below API 33 notifications need no runtime grant, so they count as
                        // granted.
                        val isGranted: Boolean = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.POST_NOTIFICATIONS"
                        ) == PackageManager.PERMISSION_GRANTED
                        r.success(isGranted)
                    }

                    "requestNotificationPermission" -> {
                        val isGranted: Boolean = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.POST_NOTIFICATIONS"
                        ) == PackageManager.PERMISSION_GRANTED
                        if (isGranted) {
                            r.success(true)
                            return
                        }
                        // Uses the same one-at-a-time rule as the media request, but with its own
                        // stored field.
                        if (activity.notificationPermissionResult != null) {
                            r.error(
                                "in_progress",
                                "Notification permission request already in progress.",
                                null
                            )
                            return
                        }
                        activity.notificationPermissionResult = r as ReplyResult
                        activity.requestPermissions(
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            5001
                        )
                    }

                    else -> r.notImplemented()
                }
            }
        }
    }

    // Kind 1 reports under the WebViewPoint channel and every other kind under X509Certificate. A
    // list of more than one item is treated as an error triple, and a non-list means the channel
    // itself failed.
    override fun onNewInstanceMessage(response: Any?) {
        val callback = (target as CallbackHolder).callback
        when (kind) {
            // A list of one item, such as [null], takes neither branch, so nothing is reported.
            1 -> if (response is List<*>) {
                if (response.size > 1) {
                    // ["code", "msg", "detail"] becomes DetailedException("code", "msg", "detail")
                    // and is reported to the stored callback.
                    val code: String = response[0] as String
                    val message: String = response[1] as String
                    val details: String? = response[2] as String?
                    ResultReporting.reportError(DetailedException(code, message, details), "WebViewPoint", callback)
                }
            } else {
                ResultReporting.reportChannelError(
                    callback,
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                    "",
                    "WebViewPoint"
                )
            }

            else -> if (response is List<*>) {
                if (response.size > 1) {
                    val code: String = response[0] as String
                    val message: String = response[1] as String
                    val details: String? = response[2] as String?
                    ResultReporting.reportError(DetailedException(code, message, details), "X509Certificate", callback)
                }
            } else {
                ResultReporting.reportChannelError(
                    callback,
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                    "",
                    "X509Certificate"
                )
            }
        }
    }

    /**
     * Kinds 24 to 26 forward the scope to the matching Sentry component. Any other kind uses the
     * replay recorder with an ObjectRef target.
     */
    override fun run(scope: IScope) {
        // Kinds 24, 25 and 26 each need their own matching target type. Any other kind needs an
        // ObjectRef target, or the cast fails.
        when (kind) {
            24 -> SentryGestureListener.c(target as SentryGestureListener, scope)
            25 -> BufferCaptureStrategy.c(target as BufferCaptureStrategy, scope)
            26 -> SessionCaptureStrategy.d(target as SessionCaptureStrategy, scope)
            else -> SentryFlutterReplayRecorder.a(target as ObjectRef<Any?>, scope)
        }
    }

    // The target receives the exception's localized message. If that is null, it receives toString
    // instead, so an IOException with no message arrives as "java.io.IOException".
    override fun onError(e: Exception) {
        val exception = e
        val target = target as Function1<String, *>
        val pigeonError = exception.localizedMessage
        val localizedMessage = pigeonError ?: exception.toString()
        target.invoke(localizedMessage)
    }
}
