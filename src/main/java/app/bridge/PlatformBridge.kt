/*
 * Keeps process-wide state and helpers for the Android side of a channel bridge. It registers
 * named method and event channels on a messenger, resolves, copies and opens content URIs, starts
 * the file picker and streams downloads to disk. It also builds a TLS server socket from PEM text
 * and persists clipboard text, queued actions and diagnostics in one shared-preferences file. Most
 * helpers read appContext, which registerChannels sets, and return early or null while it is still
 * null, so registerChannels must run first. Listeners invoked here run on the main looper, and the
 * concurrent maps keyed by id let the cancel methods find, close and interrupt running work.
 */
package app.bridge

import A5.B_2
import O5.a_2
import k.H0_2
import t5.n_2
import u5.g
import u5.q_2
import app.callback.MultiCallbackHandler
import app.callback.InstanceManager
import app.callback.MultiHandler
import app.clipboard.TextEventEncoder
import app.ingress.IngressEventEncoder
import app.service.ServiceEventEncoder
import app.stream.StreamEventEncoder
import app.updates.UpdateEventEncoder
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.solronex.copynsync.MainActivity
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import org.json.JSONArray
import org.json.JSONObject

object PlatformBridge {

    /**
     * Set to the application context by registerChannels; until then most helpers return early or
     * return null.
     */
    @JvmField var appContext: Context? = null
    @Volatile var sink: a_2? = null
    @JvmField var clipboardEventListener: g? = null
    var actionListener: g? = null
    @JvmField var eventListener: g? = null
    var sharedStreamListener: g? = null
    var sharedUriListener: g? = null
    var clipboardListener: g? = null
    var downloadProgressListener: g? = null
    @JvmField var initialized = false
    /**
     * Once true, registerChannels only refreshes the context and activity and skips channel
     * creation.
     */
    @Volatile var channelsRegistered = false
    /**
     * Starts null, so the first notifyClipboardEnabled call always passes the change check.
     */
    @JvmField var lastClipboardEnabled: Boolean? = null
    @Volatile var pendingFilePath: String? = null
    @Volatile var pendingAction: String? = null
    var activity: Activity? = null
    var sessionState: BridgeSessionState? = null
    var serviceRunning = false
    @JvmField var sharingEnabled = true
    val pendingSends = ConcurrentHashMap<String, NativeTransferRoute>()
    @JvmField val activeTransfer = AtomicReference<Set<String>?>(null)
    @JvmField val pendingFiles = ConcurrentHashMap<String, Int>()
    /**
     * Shares its keys with streamsById; cancelStream removes the same id from both maps.
     */
    @JvmField val streamThreads = ConcurrentHashMap<String, Thread>()
    @JvmField val streamsById = ConcurrentHashMap<String, InputStream>()
    @JvmField val connectionsById = ConcurrentHashMap<String, Thread>()
    /**
     * cancelDownload removes entries from this map before disconnecting, so a repeated cancel for
     * one id does nothing.
     */
    val downloadTasks = ConcurrentHashMap<String, ActiveNativeReceiveDownload>()
    @Volatile var tlsServerSocket: SSLServerSocket? = null
    var serverCertificatePem: String? = null
    var serverPrivateKeyPem: String? = null
    var acceptThread: Thread? = null
    /**
     * Bound to the main looper; every listener callback in this object is posted here or called
     * directly on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    var pendingPicker: InstanceManager? = null
    /**
     * Keyed by request code; pickFile always uses the same code, so a second pick started before
     * the first returns replaces the stored handler.
     */
    val pickerCallbacks = ConcurrentHashMap<Int, ShareIntentResultHandler>()

    /**
     * Strips the PEM armor from both inputs and Base64-decodes the bodies into an X.509
     * certificate and an RSA private key. The key must be PKCS#8, because a PKCS#1 body fails in
     * generatePrivate. The pair goes into an in-memory keystore under one alias and password, and
     * the socket is created from a TLS context built on that keystore's key managers.
     */
    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        InvalidKeySpecException::class,
    )
    fun createTlsServerSocket(certPem: String, keyPem: String): SSLServerSocket {
        val certBody = buildStringFromSequence(certPem)
        val decodedCert = Base64.decode(certBody, 0)
        val cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(decodedCert)) as X509Certificate
        val keyBody = buildStringFromSequence(keyPem)
        val decodedKey = Base64.decode(keyBody, 0)
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(decodedKey))
        val password = "copynsync".toCharArray()
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with a null stream creates an empty keystore; setKeyEntry throws
            // KeyStoreException on a keystore that has not been loaded.
            load(null, password)
            // The password passed here must match the one given to the KeyManagerFactory below, or
            // init cannot recover the key.
            setKeyEntry("copynsync", key, password, arrayOf(cert))
        }
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply {
                init(keyStore, password)
            }
        val sslContext = SSLContext.getInstance("TLS").apply {
            // Null trust managers select the provider defaults; only the key managers decide which
            // certificate the server presents.
            init(keyManagerFactory.keyManagers, null, SecureRandom())
        }
        // Port 0 lets the system choose a free port, so the caller must read the bound port from
        // the returned socket.
        val serverSocket = sslContext.serverSocketFactory.createServerSocket(0) as SSLServerSocket
        return serverSocket
    }

    // Drops the PEM armor lines and joins the Base64 body.
    @Throws(IOException::class)
    fun buildStringFromSequence(s: String): String {
        // Example: lines "-----BEGIN CERTIFICATE-----", "MIIB", "AbCd", "-----END
        // CERTIFICATE-----" give "MIIBAbCd"; blank lines add nothing.
        return s.lineSequence().filter { !it.startsWith("-----") }.joinToString("")
    }

    /**
     * Returns null only when appContext is unset. It runs separate queries for the display name
     * and the size. The name falls back to the URI's last path segment and then to "shared-file",
     * and the size falls back to 0 when the query, column or row is missing. The content kind
     * tries MIME rules before extension rules.
     */
    @JvmStatic
    fun queryFileInfo(uri: Uri): Map<String, Any?>? {
        val context = appContext ?: return null
        val contentResolver = context.contentResolver
        val nameCursor = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
        val resolvedName = if (nameCursor != null) {
            nameCursor.use { cursor ->
                val index = cursor.getColumnIndex("_display_name")
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else uri.lastPathSegment
            }
        } else {
            uri.lastPathSegment
        }
        val displayName = resolvedName ?: "shared-file"
        val mimeType = contentResolver.getType(uri)
        val sizeBytes = context.contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex("_size")
            if (index >= 0 && cursor.moveToFirst()) cursor.getLong(index) else null
        } ?: 0L
        val mime = mimeType?.trim()?.lowercase(Locale.ROOT)
        // With no dot the default "" is used, which is in no extension set, so a name like
        // "README" with no usable MIME type becomes "file".
        val extension = displayName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // Example: MIME "application/octet-stream" with name "notes.TXT" matches no MIME rule, so
        // it falls through to the extension "txt" and gives "text".
        val contentKind = when {
            mime?.startsWith("image/") == true -> "image"
            mime?.startsWith("video/") == true -> "video"
            mime?.startsWith("audio/") == true -> "audio"
            mime == "application/pdf" -> "pdf"
            mime?.startsWith("text/") == true || mime == "application/json" || mime == "application/xml" -> "text"
            mime != null && mime in DOCUMENT_MIME_TYPES -> "document"
            mime != null && mime in ARCHIVE_MIME_TYPES -> "archive"
            extension in IMAGE_EXTENSIONS -> "image"
            extension in VIDEO_EXTENSIONS -> "video"
            extension in AUDIO_EXTENSIONS -> "audio"
            extension == "pdf" -> "pdf"
            extension in DOCUMENT_EXTENSIONS -> "document"
            extension in TEXT_EXTENSIONS -> "text"
            extension in ARCHIVE_EXTENSIONS -> "archive"
            else -> "file"
        }
        return mapOf(
            "fileName" to displayName,
            "fileSizeBytes" to sizeBytes,
            "contentKind" to contentKind,
            "mimeType" to mimeType,
        )
    }

    /**
     * Stores the handler under the request code before launching the picker, so a result arriving
     * for that code can find it. Without an activity it calls result.c at once, with an empty list
     * for multiple selection or null otherwise. If the launch throws, it removes the handler and
     * calls result.b with an error code.
     */
    fun pickFile(result: n_2, allowMultiple: Boolean) {
        val act = activity ?: run {
            result.c(if (allowMultiple) emptyList<Map<String, Any>>() else null)
            return
        }
        val requestCode = 224
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }
        try {
            synchronized(this) {
                pickerCallbacks[requestCode] = ShareIntentResultHandler(result, allowMultiple)
            }
            act.startActivityForResult(intent, requestCode)
        } catch (t: Throwable) {
            synchronized(this) {
                pickerCallbacks.remove(requestCode)
            }
            Log.e("CopyNSyncChannels", "Android file picker failed", t)
            result.b("pick_local_file_failed", t.message, null)
        }
    }

    /**
     * Matched by exact string against the trimmed, lowercased MIME type in queryFileInfo.
     */
    val ARCHIVE_MIME_TYPES = setOf(
        "application/zip",
        "application/x-zip-compressed",
        "application/x-7z-compressed",
        "application/x-rar-compressed",
        "application/gzip",
        "application/x-gzip",
        "application/x-tar",
        "application/x-bzip2",
        "application/x-xz",
    )
    val DOCUMENT_MIME_TYPES = setOf(
        "application/msword",
        "application/vnd.ms-excel",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/rtf",
    )
    private val IMAGE_EXTENSIONS = setOf(
        "bmp",
        "gif",
        "heic",
        "jpeg",
        "jpg",
        "png",
        "svg",
        "webp",
    )
    private val VIDEO_EXTENSIONS = setOf(
        "3gp",
        "avi",
        "mkv",
        "mov",
        "mp4",
        "webm",
    )
    private val AUDIO_EXTENSIONS = setOf(
        "aac",
        "m4a",
        "mp3",
        "ogg",
        "opus",
        "flac",
        "wav",
    )
    private val ARCHIVE_EXTENSIONS = setOf(
        "7z",
        "gz",
        "xz",
        "rar",
        "bz2",
        "tar",
        "zip",
    )
    private val DOCUMENT_EXTENSIONS = setOf(
        "doc",
        "docx",
        "ppt",
        "pptx",
        "rtf",
        "xls",
        "xlsx",
    )
    private val TEXT_EXTENSIONS = setOf(
        "csv",
        "json",
        "md",
        "txt",
        "xml",
        "yaml",
        "yml",
    )

    private const val BUFFER_SIZE = 8192

    /**
     * Trims the name and turns a blank name into "file"; otherwise each of the characters \ / : *
     * ? " < > | becomes an underscore, so "a/b:c.txt" becomes "a_b_c.txt".
     */
    fun sanitizeFileName(fileName: String): String {
        val normalized = fileName.trim()
        if (normalized.isEmpty()) {
            return "file"
        }

        return Pattern.compile("[\\\\/:*?\"<>|]").matcher(normalized).replaceAll("_").ifEmpty {
            "file"
        }
    }

    /**
     * apply() writes asynchronously; copyTextToClipboard calls this before sending its action, so
     * the text is already stored in memory when the action goes out.
     */
    @JvmStatic
    fun savePendingClipboardText(text: String) {
        val context = appContext ?: return
        context.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE).edit()
            .putString("pending_clipboard_text", text).apply()
    }

    /**
     * Writes a complete plain-text HTTP error response but does not close the socket; the caller
     * still owns it. Status codes other than 403, 404 and 405 keep their number but get the reason
     * phrase "Internal Server Error".
     */
    @Throws(IOException::class)
    fun writeHttpError(socket: Socket, statusCode: Int, message: String) {
        val reason = when (statusCode) {
            403 -> "Forbidden"
            404 -> "Not Found"
            405 -> "Method Not Allowed"
            else -> "Internal Server Error"
        }
        val outputStream = socket.getOutputStream()
        val body = message.toByteArray(StandardCharsets.UTF_8)
        val header = "HTTP/1.1 $statusCode $reason\r\n" +
            "Content-Type: text/plain; charset=utf-8\r\n" +
            "Content-Length: ${body.size}\r\n" +
            "Connection: close\r\n\r\n"
        outputStream.write(header.toByteArray(StandardCharsets.US_ASCII))
        outputStream.write(body)
        outputStream.flush()
    }

    fun cancelAllStreams() {
        // Takes a snapshot of the ids first, because cancelStream removes entries from this map
        // while the loop runs.
        for (id in streamThreads.keys.toList()) {
            cancelStream(id)
        }
    }

    fun cancelDownload(id: String) {
        if (id.isBlank()) {
            return
        }
        val task = downloadTasks.remove(id) ?: return
        (task.connection.get() as HttpURLConnection?)?.disconnect()
        task.worker.interrupt()
    }

    /**
     * Closing the stream first can make a reader blocked in read() fail at once; interrupting the
     * thread is then a second signal.
     */
    fun cancelStream(id: String) {
        val stream = streamsById.remove(id)
        if (stream != null) {
            try {
                stream.close()
            } catch (t: Throwable) {
                // Closing is best effort; the reader thread is interrupted below.
            }
        }
        streamThreads.remove(id)?.interrupt()
    }

    /**
     * Downloads to target with 15 s connect and 60 s read timeouts and throws
     * IllegalStateException for any non-2xx status. After each chunk it posts the running byte
     * total and the content length, which is -1 when the length is unknown, to the progress
     * listener. Example: a 20000-byte body read in full chunks reports 8192, 16384 and then 20000.
     */
    @Throws(IOException::class)
    fun downloadFile(target: File, url: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 60000
        connection.instanceFollowRedirects = true
        connection.requestMethod = "GET"
        connection.doInput = true
        connection.connect()
        val responseCode = connection.responseCode
        if (responseCode < 200 || responseCode >= 300) {
            connection.disconnect()
            throw IllegalStateException("Update download failed with HTTP ${connection.responseCode}.")
        }
        val contentLength = connection.contentLengthLong
        connection.inputStream.use { input ->
            FileOutputStream(target).use { output ->
                val buffer = ByteArray(BUFFER_SIZE)
                var downloaded = 0L
                while (true) {
                    val read = input.read(buffer)
                    // read() returns -1 at end of stream; a buffer of non-zero size never gives 0,
                    // so this ends only at EOF.
                    if (read <= 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                    downloaded += read
                    // The listener is read again for each chunk, so one set or cleared during a
                    // download takes effect from the next chunk.
                    val listener = downloadProgressListener
                    if (listener != null) {
                        mainHandler.post(ProgressEventRunnable(listener, downloaded, contentLength))
                    }
                }
            }
        }
        connection.disconnect()
    }

    /**
     * Hands a chunk to sharedStreamListener on the main thread and blocks the caller until it has
     * been delivered, so a producer thread cannot run ahead of the consumer. It throws if no
     * listener is set.
     */
    @JvmStatic
    fun deliverSharedStreamChunk(chunk: Map<String, Any?>) {
        val listener = sharedStreamListener
            ?: throw IllegalStateException("Shared URI stream listener unavailable.")
        // On the main thread it calls the listener directly; posting and then waiting here would
        // block the looper that has to run the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.b(chunk)
            return
        }
        val latch = CountDownLatch(1)
        val failure = AtomicReference<Throwable?>(null)
        mainHandler.post {
            try {
                listener.b(chunk)
            } catch (t: Throwable) {
                failure.set(t)
            } finally {
                latch.countDown()
            }
        }
        // Waits at most 30 s. If the wait is interrupted, it restores the interrupt flag and
        // returns without throwing, so callers should check the flag.
        val delivered = try {
            latch.await(30L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            return
        }
        // countDown runs in finally after failure.set, so the latch makes any stored exception
        // visible once the await returns.
        val error = failure.get()
        if (!delivered) {
            throw IllegalStateException("Timed out delivering shared stream chunk.")
        }
        if (error != null) {
            throw IllegalStateException("Unable to deliver shared stream chunk.", error)
        }
    }

    /**
     * Inserts "(index)" before the last extension: ("report.pdf", 2) gives "report(2).pdf" and
     * ("a.tar.gz", 3) gives "a.tar(3).gz". A leading dot or a trailing dot counts as no extension,
     * so ".bashrc" gives ".bashrc(2)" and "name." gives "name.(2)". A blank name gives "file(2)".
     */
    fun buildUniqueFileName(index: Int, originalName: String): String {
        val normalized = originalName.trim().ifEmpty {
            "file"
        }
        val dotIndex = normalized.lastIndexOf('.')
        if (dotIndex <= 0 || dotIndex >= normalized.lastIndex) {
            return "$normalized($index)"
        }

        val nameWithoutExt = normalized.substring(0, dotIndex)
        val ext = normalized.substring(dotIndex)
        return "$nameWithoutExt($index)$ext"
    }

    fun installApk(context: Context, apkFile: File) {
        // The authority must match a FileProvider declared in the manifest, and getUriForFile
        // throws IllegalArgumentException if the file lies outside that provider's configured
        // paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // NEW_TASK is required because the context may not be an Activity; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mainHandler.post { context.startActivity(intent) }
    }

    /**
     * Copies a content URI into cacheDir/incoming_shares and returns the absolute path. It returns
     * null when there is no context, the URI is blank or the resolver gives no stream. Exceptions
     * from opening or copying propagate to the caller.
     */
    fun copyToIncomingShares(uriString: String, fileName: String): String? {
        val context = appContext
        if (context != null && !uriString.isBlank()) {
            val contentResolver = context.contentResolver
            val uri = Uri.parse(uriString)
            val directory = File(context.cacheDir, "incoming_shares")
            directory.mkdirs()
            val safeName = if (fileName.isBlank()) "shared-file" else sanitizeFileName(fileName)
            // The millisecond prefix, as in "<millis>-photo.jpg", keeps repeated copies of one
            // name from overwriting each other.
            val target = File(directory, "${System.currentTimeMillis()}-$safeName")
            val input = contentResolver.openInputStream(uri)
            if (input != null) {
                input.use { stream ->
                    FileOutputStream(target).use { output ->
                        stream.copyTo(output, BUFFER_SIZE)
                    }
                }
                return target.absolutePath
            }
        }
        return null
    }

    /**
     * Opens a readable stream for a transfer source and returns it with the route to use; the
     * caller must close the stream. Plain paths must exist on disk. A content URI is opened
     * directly, and if that fails or gives null, it is copied into the cache and the returned
     * route points at the cached copy.
     */
    @Throws(FileNotFoundException::class)
    fun openTransferSource(source: NativeTransferRoute): Pair<NativeTransferRoute, InputStream>? {
        val context = appContext
        if (context != null) {
            val path = source.sourcePath
            val sizeBytes = source.fileSizeBytes
            if (!path.startsWith("content://")) {
                val file = File(path)
                if (file.exists()) {
                    // A size of 0 or less is replaced by the file's real length through
                    // NativeTransferRoute.copy; a known size leaves the original route unchanged.
                    val resolved = if (sizeBytes <= 0L) NativeTransferRoute.copy(source, path, file.length(), 0) else source
                    return resolved to FileInputStream(file)
                }
            } else {
                val uri = Uri.parse(path)
                try {
                    val stream = context.contentResolver.openInputStream(uri)
                    if (stream != null) {
                        return source to stream
                    }
                } catch (t: Throwable) {
                    // Fall back to a cached copy of the content below.
                }
                val cachedPath = copyToIncomingShares(path, source.fileName)
                if (cachedPath != null) {
                    val file = File(cachedPath)
                    if (file.exists()) {
                        val resolved = NativeTransferRoute.copy(
                            source,
                            cachedPath,
                            if (sizeBytes <= 0L) file.length() else sizeBytes,
                            0,
                        )
                        return resolved to FileInputStream(file)
                    }
                }
            }
        }
        return null
    }

    fun openSavedFile(uriString: String, mimeType: String?) {
        val context = appContext
        if (context == null || uriString.isBlank()) {
            return
        }
        val uri = Uri.parse(uriString)
        val resolvedType = mimeType?.trim()?.takeIf { it.isNotEmpty() }
            ?: context.contentResolver.getType(uri)?.trim()?.takeIf { it.isNotEmpty() }
            ?: if (uri.scheme == "file") {
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT)
                if (extension.isNotEmpty()) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.trim()?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
            } else {
                null
            }
        val intent = Intent(Intent.ACTION_VIEW)
        // Setting data alone leaves the intent untyped when no MIME type was found; setDataAndType
        // below replaces both values when one was.
        intent.data = uri
        if (resolvedType != null) {
            intent.setDataAndType(uri, resolvedType)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("CopyNSyncChannels", "Unable to open saved file $uriString", e)
        }
    }

    /**
     * Maps codes 0 to 13 to fixed names; any other value keeps its number, so 42 becomes
     * "reason_42".
     */
    fun exitReasonName(reason: Int): String {
        return when (reason) {
            0 -> "unknown"
            1 -> "self_exit"
            2 -> "signaled"
            3 -> "low_memory"
            4 -> "crash"
            5 -> "native_crash"
            6 -> "anr"
            7 -> "initialization_failure"
            8 -> "permission_change"
            9 -> "excessive_resource_usage"
            10 -> "user_requested"
            11 -> "user_stopped"
            12 -> "dependency_died"
            13 -> "other"
            else -> "reason_$reason"
        }
    }

    // Checks the public Downloads folder on disk first, then MediaStore.
    @Throws(IOException::class)
    fun existsInDownloads(resolver: ContentResolver, relativePath: String, fileName: String): Boolean {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val existsOnDisk = if (downloadsDir == null) {
            false
        } else {
            // Example: relativePath "Download/App/Sub" gives subPath "App/Sub", so the file is
            // looked for under Downloads/App/Sub; backslashes become slashes.
            val subPath = relativePath.removePrefix("Download/").removePrefix("Download\\").replace('\\', '/')
            val directory = if (!subPath.isBlank()) File(downloadsDir, subPath) else downloadsDir
            File(directory, fileName).exists()
        }
        if (existsOnDisk) {
            return true
        }
        // Matches the stored relative_path with and without a trailing slash: "Download/App" is
        // tried as "Download/App" and "Download/App/".
        val selectionArgs = arrayOf(relativePath, relativePath.trimEnd('/') + "/", fileName)
        val cursor = resolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf("_id"),
            "(relative_path = ? OR relative_path = ?) AND _display_name = ?",
            selectionArgs,
            null,
        )
        // A null cursor counts as not found.
        return cursor?.use { it.moveToFirst() } ?: false
    }

    /**
     * Appends one entry to a JSON array in preferences. It uses the given context's application
     * context first and appContext second, and does nothing if neither exists. Stored text that
     * cannot be parsed is replaced by a new array.
     */
    @JvmStatic
    fun recordDiagnostic(
        event: String,
        context: Context? = null,
        errorType: String? = null,
        details: Map<String, Any?> = emptyMap(),
    ) {
        val targetContext = context?.applicationContext ?: appContext ?: return
        val prefs = targetContext.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE)
        val raw = prefs.getString("service_diagnostics", "[]") ?: "[]"
        val array = try {
            JSONArray(raw)
        } catch (t: Throwable) {
            JSONArray()
        }
        val entry = JSONObject().put("event", event).put("timestampMs", System.currentTimeMillis())
        if (!errorType.isNullOrBlank()) {
            // Keys from details are written after this, so a details key named "event",
            // "timestampMs" or "detail" overwrites these values.
            entry.put("detail", errorType)
        }
        for ((key, value) in details) {
            when (value) {
                null -> entry.put(key, JSONObject.NULL)
                is Boolean, is Int, is Long, is Double, is String -> entry.put(key, value)
                else -> entry.put(key, value.toString())
            }
        }
        array.put(entry)
        // Keep only the most recent entries.
        while (array.length() > 12) {
            array.remove(0)
        }
        prefs.edit().putString("service_diagnostics", array.toString()).apply()
    }

    /**
     * Tries three targets in order: the documents UI at a fixed folder under Download, then the
     * primary storage root, then openSavedFile on fallbackUri. Each later step runs only if the
     * step before it throws. A blank fallbackUri returns before any of them.
     */
    fun openDownloadsFolder(fallbackUri: String) {
        val context = appContext
        if (context == null || fallbackUri.isBlank()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2FCopyNSync"),
            "vnd.android.document/directory",
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val rootIntent = Intent(Intent.ACTION_VIEW)
                rootIntent.setDataAndType(
                    Uri.parse("content://com.android.externalstorage.documents/root/primary"),
                    "vnd.android.document/directory",
                )
                rootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(rootIntent)
            } catch (e2: Exception) {
                openSavedFile(fallbackUri, null)
            }
        }
    }

    /**
     * Always updates appContext and keeps the previous activity when null is passed. Channel
     * objects are created and handlers attached only on the first call in the process. Names
     * ending in "_events" are built with H0_2 and attached through r; the others are built with
     * q_2 and attached through b. Handlers that receive this act on this object's shared state.
     */
    fun registerChannels(context: Context, messenger: B_2, activity: MainActivity?) {
        appContext = context.applicationContext
        this.activity = activity ?: this.activity
        if (channelsRegistered) {
            return
        }
        channelsRegistered = true

        val clipboardPlugin = q_2(messenger, "copynsync/clipboard")
        val clipboardEventPlugin = H0_2(messenger, "copynsync/clipboard_events")
        val androidServicePlugin = q_2(messenger, "copynsync/android_service")
        val androidServiceEventPlugin = H0_2(messenger, "copynsync/android_service_events")
        val appUpdatesPlugin = q_2(messenger, "copynsync/app_updates")
        val appUpdateEventsPlugin = H0_2(messenger, "copynsync/app_update_events")
        val ingressPlugin = q_2(messenger, "copynsync/file_ingress")
        val ingressEventPlugin = H0_2(messenger, "copynsync/file_ingress_events")
        val ingressStreamEventPlugin = H0_2(messenger, "copynsync/file_ingress_stream_events")
        val ingressReceiveEventPlugin = H0_2(messenger, "copynsync/file_ingress_receive_events")
        val networkEventPlugin = H0_2(messenger, "copynsync/network_events")

        clipboardPlugin.b(MultiHandler(29, this))
        clipboardEventPlugin.r(TextEventEncoder(13))

        androidServicePlugin.b(NativeBridgeHandler(this, 0))
        appUpdatesPlugin.b(NativeBridgeHandler(this, 1))
        appUpdateEventsPlugin.r(UpdateEventEncoder(14))

        androidServiceEventPlugin.r(ServiceEventEncoder())

        ingressPlugin.b(MultiCallbackHandler(11, this))
        ingressEventPlugin.r(IngressEventEncoder(14))
        ingressStreamEventPlugin.r(StreamEventEncoder(14))
        ingressReceiveEventPlugin.r(IngressEventEncoder(13))
        networkEventPlugin.r(StreamEventEncoder(13))
    }

    /**
     * Only a change of value triggers a post, and the listener gets null, not the flag. The value
     * is recorded even when no listener is set, so a later call with the same value posts nothing.
     */
    @JvmStatic
    fun notifyClipboardEnabled(enabled: Boolean) {
        if (lastClipboardEnabled == enabled) {
            return
        }

        lastClipboardEnabled = enabled
        clipboardListener?.let { listener ->
            mainHandler.post {
                listener.b(null)
            }
        }
    }

    /**
     * Any Throwable from startForegroundService, including a refusal by the system, is logged and
     * recorded as a "foreground_start_failed" diagnostic. The diagnostic's detail is the exception
     * class name, with the reason and message in its fields.
     */
    @JvmStatic
    fun startServiceSafely(context: Context, intent: Intent, reason: String) {
        kotlin.runCatching {
            context.startForegroundService(intent)
        }.onFailure { error ->
            Log.e("CopyNSyncChannels", "Failed to start foreground-aware service from $reason", error)
            recordDiagnostic(
                "foreground_start_failed",
                context,
                error.javaClass.simpleName,
                mapOf(
                    "source" to reason,
                    "message" to (error.message ?: "Unknown error"),
                ),
            )
        }
    }

    /**
     * The payload is the bare action string when params is null, otherwise a map of action and
     * params. With no action listener it is stored in the preferences queue instead of being
     * dropped. Example: ("send_clipboard_pending", null) sends or queues just
     * "send_clipboard_pending".
     */
    @JvmStatic
    fun notifyDartAction(action: String, params: Map<String, Any?>?) {
        val payload = params?.let {
            mapOf("action" to action, "params" to it)
        } ?: action
        val l = actionListener
        if (l != null) {
            mainHandler.post { l.b(payload) }
        } else {
            queueServiceAction(payload)
        }
    }

    /**
     * Events are dropped when no share listener is set; nothing is queued for them.
     */
    fun notifyShareIntentResult(event: Map<String, Any?>) {
        val handler = sharedUriListener ?: return
        mainHandler.post {
            handler.b(event)
        }
    }

    /**
     * Reads only the first clip item and coerces it to text, so a URI or intent item gives its
     * text form. It returns null for an empty clip, or when primaryClip is null because the app
     * cannot read the clipboard.
     */
    @JvmStatic
    fun readClipboardText(context: Context?): String? {
        val ctx = context ?: appContext ?: return null
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = cm.primaryClip
        return if (clip != null && clip.itemCount > 0) {
            clip.getItemAt(0).coerceToText(ctx)?.toString()
        } else null
    }

    /**
     * Appends a String as-is and a Map as a JSON object, and ignores other types while still
     * writing the array back. The queue has no size cap here.
     */
    @JvmStatic
    fun queueServiceAction(action: Any?) {
        val context = appContext ?: return

        val prefs = context.getSharedPreferences("copynsync_prefs", Context.MODE_PRIVATE)
        val raw = prefs.getString("service_action_queue", "[]")
        val array = JSONArray(raw ?: "[]")
        when (action) {
            is String -> array.put(action)
            is Map<*, *> -> array.put(JSONObject(action))
        }
        prefs.edit().putString("service_action_queue", array.toString()).apply()
    }

    /**
     * Does not write the system clipboard. It saves the trimmed text and then sends the pending
     * action, in that order, so the text is stored before the action goes out. It returns false
     * only for blank input.
     */
    @JvmStatic
    fun copyTextToClipboard(text: String): Boolean {
        val normalized = text.trim()
        if (normalized.isEmpty()) {
            return false
        }

        savePendingClipboardText(normalized)
        notifyDartAction("send_clipboard_pending", null)
        return true
    }
}
