/*
 * Downloads one file over HTTP or HTTPS into a local path and reports each stage (headers,
 * first_byte, progress, complete or error) through PlatformBridge.notifyShareIntentResult. The
 * final result goes to the callback, posted on PlatformBridge.mainHandler. invoke runs transfer,
 * sends any throwable to reportFailure, and always ends with release. release disconnects whatever
 * connection sits in the shared connectionRef and removes requestId from
 * PlatformBridge.downloadTasks. Cancellation is recognised by a CancellationException or by the
 * running thread's interrupt flag.
 */
package app.bridge

import app.plugin.PluginResult
import java.io.BufferedOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

/**
 * Implements Function0<Unit> so an instance can be run as a plain function; all inputs are fixed
 * at construction.
 */
class DirectReceiveTask(
  val scheme: String,
  val host: String,
  val port: Int,
  val path: String,
  val certFingerprint: String?,
  val connectionRef: AtomicReference<Any?>,
  val requestId: String,
  val filePath: String,
  val headers: Map<String, String>,
  val callback: PluginResult
) : Function0<Unit> {
  override fun invoke() {
    val url = "$scheme://$host:$port$path"
    try {
      transfer(url)
    } catch (error: Throwable) {
      reportFailure(url, error)
    } finally {
      release()
    }
  }

  private fun transfer(url: String) {
    val handler = PlatformBridge.mainHandler
    val normalizedScheme = scheme.lowercase(Locale.ROOT)
    // The scheme is compared lower-cased; any other scheme throws IllegalArgumentException before
    // a connection is opened.
    require(normalizedScheme == "http" || normalizedScheme == "https") {
      "Native direct receive only supports http and https routes."
    }

    val downloadStartedAt = System.currentTimeMillis()
    @Suppress("DEPRECATION")
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = "GET"
    // Redirects are not followed, so a 3xx response fails the 200..299 check below.
    connection.instanceFollowRedirects = false
    connection.connectTimeout = 15_000
    connection.readTimeout = 30_000
    connection.setRequestProperty("Accept-Encoding", "identity")
    // Caller headers are set after Accept-Encoding, so a caller entry with that name replaces it.
    headers.forEach { (headerName, headerValue) ->
      connection.setRequestProperty(headerName, headerValue)
    }

    if (connection is HttpsURLConnection) {
      // HTTPS needs a fingerprint that is non-blank after trimming; it is lower-cased, and null or
      // blank throws CertificateException before connect.
      val expectedFingerprint = certFingerprint
        ?.trim()
        ?.lowercase(Locale.ROOT)
        ?.takeIf { it.isNotEmpty() }
        ?: throw CertificateException("Expected peer certificate fingerprint is required for secure direct receive.")

      val trustManager = PinnedCertificateTrustManager(expectedFingerprint)
      val sslContext = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
      }
      connection.sslSocketFactory = sslContext.socketFactory
      connection.hostnameVerifier = TrustAllHostnameVerifier()
    }

    // Stored before connect so release, or any other holder of connectionRef, can disconnect this
    // connection while it is still connecting or reading.
    connectionRef.set(connection)

    connection.connect()
    val statusCode = connection.responseCode
    // Measured from before openConnection until the status line arrives, so it includes connect
    // time and any TLS handshake.
    val handshakeMs = System.currentTimeMillis() - downloadStartedAt

    PlatformBridge.notifyShareIntentResult(
      mapOf(
        "requestId" to requestId,
        "stage" to "headers",
        "route" to url,
        "statusCode" to statusCode,
        "handshakeMs" to handshakeMs
      )
    )

    if (statusCode !in 200..299) {
      // The error body is read as UTF-8 and trimmed, e.g. "GET /f/1 failed (404): not found"; a
      // blank or missing body leaves only the status.
      val errorText = connection.errorStream?.bufferedReader(StandardCharsets.UTF_8)?.use { reader ->
        reader.readText()
      }?.trim()?.takeIf { it.isNotEmpty() }
      throw IllegalStateException(
        if (errorText == null) {
          "GET $path failed ($statusCode)"
        } else {
          "GET $path failed ($statusCode): $errorText"
        }
      )
    }

    val destinationFile = File(filePath)
    destinationFile.parentFile?.mkdirs()

    // The header value is URL-decoded; if it is absent or blank, the destination file's own name
    // is used.
    val headerFileName = connection.getHeaderField("x-copynsync-file-name")
      ?.let { headerValue ->
        URLDecoder.decode(headerValue, StandardCharsets.UTF_8.name())
      }
      ?.takeIf { it.isNotBlank() }
      ?: destinationFile.name
    val fileSha256 = connection.getHeaderField("x-copynsync-file-sha256") ?: ""
    // A positive size header wins, then a positive Content-Length, else 0; with 0, totalBytesRead
    // >= 0 holds on every read, so every chunk reports progress.
    val expectedTotalBytes = connection.getHeaderField("x-copynsync-file-size")?.toLongOrNull()
      ?.takeIf { it > 0L }
      ?: connection.contentLengthLong.takeIf { it > 0L }
      ?: 0L
    // Parameters are dropped, e.g. "text/plain; charset=utf-8" becomes "text/plain"; null when no
    // content type is sent.
    val mimeType = connection.contentType?.substringBefore(';')
    val bufferSize = 1024L * 1024L
    val progressInterval = 120L
    var firstByteAt: Long? = null
    var totalBytesRead = 0L

    connection.inputStream.use { inputStream ->
      BufferedOutputStream(destinationFile.outputStream(), 512 * 1024).use { outputStream ->
        val buffer = ByteArray(bufferSize.toInt())
        // Starting at 0 makes the first chunk always pass the 120 ms test below.
        var lastProgressTime = 0L

        while (true) {
          // The interrupt flag is checked only between reads.
          if (Thread.currentThread().isInterrupted) {
            throw CancellationException("Transfer cancelled.")
          }
          val bytesRead = inputStream.read(buffer)
          if (bytesRead < 0) break
          if (bytesRead == 0) continue

          val readAt = System.currentTimeMillis()
          // first_byte is sent once; ttfbMs counts from downloadStartedAt.
          if (firstByteAt == null) {
            firstByteAt = readAt
            PlatformBridge.notifyShareIntentResult(
              mapOf(
                "requestId" to requestId,
                "stage" to "first_byte",
                "route" to url,
                "ttfbMs" to (readAt - downloadStartedAt)
              )
            )
          }

          outputStream.write(buffer, 0, bytesRead)
          totalBytesRead += bytesRead

          // Report progress at most every 120 ms, and always once the expected size is reached.
          if (totalBytesRead >= expectedTotalBytes || (readAt - lastProgressTime) >= progressInterval) {
            PlatformBridge.notifyShareIntentResult(
              mapOf(
                "requestId" to requestId,
                "stage" to "progress",
                "bytesReceived" to totalBytesRead,
                "totalBytes" to expectedTotalBytes
              )
            )
            lastProgressTime = readAt
          }
        }

        outputStream.flush()
      }
    }

    val streamEndedAt = System.currentTimeMillis()
    // streamMs runs from the first byte to the end and is 0 when no bytes arrived; avgMBps is in
    // MiB per second, e.g. 10,485,760 bytes over 2000 ms gives 5.00.
    val streamMs = firstByteAt?.let { streamEndedAt - it } ?: 0L
    val avgMBps = if (streamMs > 0L) (totalBytesRead.toDouble() * 1000.0) / streamMs.toDouble() / 1_048_576.0 else 0.0
    // String.format uses the default locale, so avgMBps may carry a comma as decimal separator.
    PlatformBridge.notifyShareIntentResult(
      mapOf(
        "requestId" to requestId,
        "stage" to "complete",
        "route" to url,
        "bytesReceived" to totalBytesRead,
        "totalMs" to streamEndedAt - downloadStartedAt,
        "streamMs" to streamMs,
        "avgMBps" to String.format("%.2f", avgMBps)
      )
    )

    handler.post {
      callback.success(mapOf(
        "name" to headerFileName,
        "path" to destinationFile.absolutePath,
        "size" to totalBytesRead,
        "sha256" to fileSha256,
        "mimeType" to mimeType
      ))
    }
  }

  private fun reportFailure(url: String, error: Throwable) {
    val handler = PlatformBridge.mainHandler
    // The partial or empty file at filePath is deleted before anything is reported.
    File(filePath).delete()
    val errorMessage = error.message ?: "Unable to download direct transfer."
    PlatformBridge.notifyShareIntentResult(
      mapOf(
        "requestId" to requestId,
        "stage" to "error",
        "route" to url,
        "error" to errorMessage
      )
    )
    // An interrupted thread counts as cancelled even when the thrown error is, say, an IOException
    // from read, as long as the interrupt flag is still set.
    val isFileIngressFailure = error !is CancellationException && !Thread.currentThread().isInterrupted
    handler.post {
      callback.error(
        code = if (isFileIngressFailure) "file_ingress_failed" else "transfer_cancelled",
        message = error.message ?: "Unable to download direct transfer.",
        trace = error.stackTraceToString()
      )
    }
  }

  private fun release() {
    (connectionRef.get() as? HttpURLConnection)?.disconnect()
    // The task entry is removed on success and on failure alike.
    PlatformBridge.downloadTasks.remove(requestId)
  }
}
