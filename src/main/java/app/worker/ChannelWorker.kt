/*
 * Runs one of twenty-two branches chosen by kind, where any kind outside 0 to 20 falls to the last
 * branch. Each branch casts target to its own type and returns a value or Unit. Kinds 6 and 7
 * together serve file transfers. Kind 6 accepts connections on a TLS server socket and starts a
 * daemon thread per connection that runs a kind 7 worker. That worker reads one GET request,
 * checks the token and headers against the pending sends held by PlatformBridge, and streams the
 * file back. The last branch drains queued change sets and calls each observed scope's callback
 * for every changed element.
 */
package app.worker

import actions.ActionHolder
import actions.ValueHolder

import android.app.Activity
import android.hardware.camera2.CameraManager
import android.util.Log
import android.view.ViewParent

import androidx.lifecycle.M_2
import androidx.lifecycle.W_2

import camera.CameraHost

import capture.FeatureRequest

import clock.Clocks

import coordinates.Coordinates

import deferred.LazyValue

import draw.DrawNode

import events.Event

import extensions.ExtensionsLoader

import feature.FeatureType

import focus.FocusNode

import io.sentry.flutter.SafeReplayRecorderCallbacks
import io.sentry.flutter.SentryFlutterPlugin

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.net.Socket
import java.net.SocketException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import javax.net.ssl.SSLServerSocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import node.NodeSupport

import sizing.SizeController

import snapshot.ApplyObserver
import snapshot.ObservedScope

import state.StateValue

import app.bridge.PlatformBridge

import tuple.Locals
import tuple.Quad
import tuple.QuadCopy
import tuple.TupleNode

import units.PackedSize

import versioning.VersionInfo
import kotlin.concurrent.thread

/**
 * Kind picks the branch and target must be the type that branch casts to. Otherwise invoke throws
 * ClassCastException.
 */
class ChannelWorker(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ChannelHost
                fragment.h().a(
                    HostObserver(0, fragment),
                )
                Unit
            }
            1 -> {
                // Checks by reflection that the provider class has a public getWindowExtensions
                // method returning the extensions class. A class or method that cannot be found
                // makes the load or lookup throw, and the exception propagates out of invoke.
                val extensionsWindowLayoutInfoAdapter = target as ExtensionsLoader
                val extensionProviderClass =
                    (extensionsWindowLayoutInfoAdapter.classLoader as ClassLoader).loadClass(
                        "androidx.window.extensions.WindowExtensionsProvider",
                    )
                val method = extensionProviderClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass =
                    (extensionsWindowLayoutInfoAdapter.classLoader as ClassLoader).loadClass(
                        "androidx.window.extensions.WindowExtensions",
                    )
                method.returnType == extensionsClass && Modifier.isPublic(method.modifiers)
            }
            2 -> {
                val value = target as VersionInfo
                // Packs the three parts as major shifted left 64, OR minor shifted left 32, OR
                // patch. For example, 1.2.3 gives 2^64 + 2·2^32 + 3.
                BigInteger.valueOf(value.major.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(value.minor.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(value.patch.toLong()))
            }
            3 -> {
                val host = target as CoroutineScope
                Clocks.of(host.coroutineContext)
            }
            4 -> {
                val node = target as TupleNode
                // Both source and snapshot are set from the same read. A null quad leaves both
                // null; otherwise the snapshot is a separate copy of the four fields.
                val quad = NodeSupport.read(node, Locals.quad) as Quad?
                node.source = quad
                node.snapshot =
                    quad
                        ?.let { scope ->
                            QuadCopy(
                                scope.first,
                                scope.second,
                                scope.third,
                                scope.fourth,
                            )
                        }
                Unit
            }
            5 -> {
                val scope = target as ReceiveChannel<*>
                // A failed receive gives null. Any other non-Event element throws ClassCastException.
                scope.tryReceive().getOrNull() as Event?
            }
            6 -> {
                val serverSocket = target as SSLServerSocket
                // Accepting stops at the first SocketException, which occurs, for example, once
                // the server socket is closed. Any other error is logged first and also ends the
                // loop.
                while (true) {
                    val socket =
                        try {
                            serverSocket.accept()
                        } catch (_: SocketException) {
                            break
                        } catch (th: Throwable) {
                            Log.e("CopyNSyncChannels", "Native transfer accept failed", th)
                            break
                        }
                    // Each connection runs on its own started daemon thread, so a slow transfer
                    // never blocks accepting the next one and these threads do not keep the
                    // process alive.
                    thread(
                        true,
                        isDaemon = true,
                        name = "CopyNSyncNativeTransferWorker",
                        block = ChannelWorker(7, socket)::invoke,
                    )
                }
                Unit
            }
            7 -> {
                // Serves a single native-transfer GET request and streams the file back.
                val socket = target as Socket
                socket.use {
                    var headersSent = false
                    try {
                        // A read stalled for 30 seconds throws SocketTimeoutException. The catch
                        // below handles it and sends a 500 if headers are not out yet.
                        socket.soTimeout = 30_000
                        val input = socket.getInputStream()
                        val reader = BufferedReader(InputStreamReader(input, StandardCharsets.US_ASCII), 8 * 1024)
                        // A client that closes before sending a request line ends the exchange
                        // with no response.
                        val requestLine = reader.readLine() ?: return@use
                        val requestParts = requestLine.split(" ")
                        // For example, "GET /native-transfer/abc HTTP/1.1" splits into three parts
                        // and passes. Any other method, or a line without a space, gets 405.
                        if (requestParts.size < 2 || requestParts[0] != "GET") {
                            PlatformBridge.writeHttpError(socket, 405, "Method not allowed.")
                            return@use
                        }

                        val path = requestParts[1]
                        // The token is everything after the prefix. "/native-transfer/" with
                        // nothing or only blanks after it, or any other path, gives null and a
                        // 404.
                        val token =
                            if (path.startsWith("/native-transfer/")) {
                                path.substringAfter("/native-transfer/")
                                    .takeUnless { it.isBlank() }
                            } else {
                                null
                            }
                        if (token == null) {
                            PlatformBridge.writeHttpError(socket, 404, "Transfer not found.")
                            return@use
                        }

                        // Headers are read up to the first blank line or end of stream. Names are
                        // lowercased, so lookups below ignore case. Lines without a colon, or
                        // starting with one, are skipped, and a repeated name keeps its last
                        // value.
                        val headers = buildMap {
                            while (true) {
                                val line = reader.readLine() ?: break
                                if (line.isBlank()) break
                                val colon = line.indexOf(':')
                                if (colon <= 0) continue
                                val name = line.substring(0, colon).trim().lowercase()
                                val value = line.substring(colon + 1).trim()
                                put(name, value)
                            }
                        }

                        val route = PlatformBridge.pendingSends[token]
                        if (route == null) {
                            PlatformBridge.writeHttpError(socket, 404, "Transfer not found.")
                            return@use
                        }

                        // Both headers must equal the route's token and target device id exactly,
                        // or the request gets 403 before any file is opened.
                        val transferToken = headers["x-copynsync-transfer-token"].orEmpty()
                        val deviceId = headers["x-copynsync-device-id"].orEmpty()
                        if (transferToken != route.token || deviceId != route.targetDeviceId) {
                            PlatformBridge.writeHttpError(socket, 403, "Unauthorized transfer request.")
                            return@use
                        }

                        // A null source throws here, so the catch below answers with 500.
                        val ingressSnapshot =
                            PlatformBridge.openTransferSource(route)
                                ?: throw IllegalStateException("Unable to open direct transfer source stream.")
                        val updatedRoute = ingressSnapshot.first
                        // The refreshed route is written back only when its path or size differs,
                        // so later requests for the same token see the current file.
                        if (updatedRoute.sourcePath != route.sourcePath || updatedRoute.fileSizeBytes != route.fileSizeBytes) {
                            PlatformBridge.pendingSends[token] = updatedRoute
                        }
                        ingressSnapshot.second.use { stream ->
                            val output = socket.getOutputStream()
                            // URLEncoder uses form encoding, which turns spaces into "+", so these
                            // are rewritten. For example, "my file.txt" becomes "my%20file.txt".
                            val encodedName =
                                URLEncoder.encode(updatedRoute.fileName, StandardCharsets.UTF_8.name())
                                    .replace("+", "%20")
                            val responseHeaders = buildString {
                                append("HTTP/1.1 200 OK\r\n")
                                append("Content-Type: ${updatedRoute.mimeType ?: "application/octet-stream"}\r\n")
                                append("Connection: close\r\n")
                                append("x-copynsync-protocol: 2\r\n")
                                append("x-copynsync-file-name: $encodedName\r\n")
                                append("x-copynsync-file-size: ${updatedRoute.fileSizeBytes}\r\n")
                                append("x-copynsync-file-sha256: ${updatedRoute.checksumSha256 ?: ""}\r\n")
                                append("\r\n")
                            }
                            output.write(responseHeaders.toByteArray(StandardCharsets.US_ASCII))
                            // This is set right after the header bytes are written, so the error
                            // path knows a 500 can no longer be sent.
                            headersSent = true
                            // The copy uses a 512 KiB buffer. The enclosing use closes the source
                            // stream after the copy, or after a failure.
                            stream.copyTo(output, 524288)
                            output.flush()
                        }
                    } catch (th: Throwable) {
                        Log.e("CopyNSyncChannels", "Native transfer stream failed", th)
                        // Once the 200 headers are out, no 500 follows: closing the socket leaves
                        // the body short of its advertised size. If writing the 500 fails as well,
                        // that second error is dropped. The original error is already logged, and
                        // socket.use closes the socket either way.
                        try {
                            if (!headersSent) PlatformBridge.writeHttpError(socket, 500, th.message ?: "Native transfer failed.")
                        } catch (_: Throwable) {
                        }
                    }
                }
                Unit
            }
            8 -> {
                val value = target as Float
                // For example, 1.5 becomes 1.0 and -0.2 becomes 0.0.
                value.coerceIn(0.0f, 1.0f)
            }
            9 -> {
                M_2.g(target as W_2)
            }
            10 -> {
                val host = target as CameraHost
                val activity = host.activity as Activity
                activity.getSystemService("camera") as CameraManager
            }
            11 -> {
                val node = target as FocusNode
                // Clears pending, then invalidates layer, measure and draw in that order, and
                // reports true.
                node.pending = null
                NodeSupport.invalidateLayer(node)
                NodeSupport.invalidateMeasure(node)
                NodeSupport.invalidateDraw(node)
                true
            }
            12 -> {
                target as ViewParent
            }
            13 -> {
                SentryFlutterPlugin.Companion.b(target as SafeReplayRecorderCallbacks)
            }
            14 -> {
                val registryOwner = target as DrawNode
                NodeSupport.invalidateDraw(registryOwner)
                Unit
            }
            15 -> {
                val wrapper = target as ActionHolder
                wrapper.action.invoke()
                Unit
            }
            16 -> {
                val channel = target as ValueHolder
                channel.value
            }
            17 -> {
                val currentState = target as StateValue
                currentState.value as Coordinates
            }
            18 -> {
                val controller = target as SizeController
                val vivoState = controller.size
                // Returns null for the fixed packed constant or for an empty size. Only other
                // sizes reach the handler.
                if ((vivoState.value as PackedSize).packed == 9205357640488583168L ||
                    PackedSize.isEmpty((vivoState.value as PackedSize).packed)
                ) {
                    null
                } else {
                    controller.handler.onSize((vivoState.value as PackedSize).packed)
                }
            }
            19 -> {
                val delegate = target as LazyValue
                // An uninitialized value throws IllegalArgumentException before the factory is
                // called.
                delegate.factory.create(delegate, delegate.value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            20 -> {
                val factory = target as FeatureRequest
                // Maps each feature type to a fixed index from 0 to 3. The when has no else, so it
                // must cover every type.
                when (factory.type()) {
                    FeatureType.DYNAMIC_RANGE -> 0
                    FeatureType.FPS_RANGE -> 1
                    FeatureType.VIDEO_STABILIZATION -> 2
                    FeatureType.IMAGE_FORMAT -> 3
                }
            }
            else -> {
                val derivedState = target as ApplyObserver
                do {
                    // The sending flag, checked under the lock, keeps a callback on the same
                    // thread from starting a nested drain of the same pending list.
                    synchronized(derivedState.lock) {
                        if (!derivedState.sending) {
                            derivedState.sending = true
                            try {
                                val m0 = derivedState.pending
                                val set = m0.content
                                val n = m0.size
                                var i = 0
                                while (i < n) {
                                    val scope = set[i] as ObservedScope
                                    val updated = scope.changes
                                    val changed = scope.onChanged
                                    val intervalStart = updated.elements
                                    val changedGroups = updated.metadata
                                    val lastByteIndex =
                                        changedGroups.size - 2
                                    var byteIndex = 0
                                    if (lastByteIndex >= 0) {
                                        // Each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot.
                                        while (true) {
                                            var mask = changedGroups[byteIndex]
                                            // This test skips a word only when all 8 of its bytes
                                            // test as free, so no element in it is read.
                                            if ((mask.inv() shl 7 and mask and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // Slots to scan: for an earlier word mY is negative,
                                                // its inv is non-negative and the shift gives 0, so
                                                // 8. For the last word mY is 0, its inv is -1 and
                                                // the shift gives 1, so 7.
                                                val mY = byteIndex - lastByteIndex
                                                val it =
                                                    8 - (mY.inv() ushr 31)
                                                var kX = 0
                                                while (kX < it) {
                                                    if ((mask and 0xffL) < 128L) {
                                                        // The slot index is word index times 8 plus byte
                                                        // position. For example, word 2, byte 3 gives slot
                                                        // 19.
                                                        val state = intervalStart[(byteIndex shl 3) + kX]
                                                        changed(state)
                                                    }
                                                    mask = mask shr 8
                                                    kX += 1
                                                }
                                                // Only the last word scans fewer than 8 slots, so
                                                // this ends the scan there.
                                                if (it != 8) {
                                                    break
                                                }
                                            }
                                            if (byteIndex == lastByteIndex) {
                                                break
                                            }
                                            byteIndex += 1
                                        }
                                    }
                                    // Each change set is cleared after its callbacks run, so every
                                    // change is delivered once per drain.
                                    updated.clear()
                                    val nextIndex = i + 1
                                    i = nextIndex
                                }
                            } finally {
                                // The finally block resets sending even when a callback throws, so
                                // later drains are not blocked.
                                derivedState.sending = false
                            }
                        }
                    }
                } while (derivedState.drainChanges())
                Unit
            }
        }
    }
}
