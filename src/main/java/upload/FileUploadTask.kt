/*
 * execute posts the start callbacks to the main looper, then reads the file, optionally re-encodes
 * it and sends the PUT on a new plain thread. It then posts exactly one of success or error back
 * to the main looper. Any exception, including a missing url or path and a reply that isn't
 * successful, ends in onError. Each call makes its own OkHttpClient and thread, so uploads share
 * nothing, and nothing here cancels one already running.
 */
package upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import runtime.ResultCallback

/**
 * Sends a local file to a pre-signed upload [url] with an HTTP PUT, off the main thread; [listener] hears the
 * start, the progress (0 and 100) and the outcome on the main thread. With mode "COMPRESS" an image is re-encoded
 * as JPEG first; "FULL" sends the file as it is.
 */
class FileUploadTask @JvmOverloads constructor(private val url: String?, private val mimeType: String? = null) {

    var listener: ResultCallback? = null

    fun execute(path: String?, mode: String?) {
        val main = Handler(Looper.getMainLooper())
        // Posted before the thread starts, so these reach the listener ahead of any result post.
        main.post { listener?.onStarted(); listener?.onProgress(0) }
        Thread {
            try {
                if (url == null || path == null) throw IOException("No upload url or file")
                val bytes = if (mode == "COMPRESS") compress(path) else File(path).readBytes()
                // An explicit mimeType wins; otherwise COMPRESS sends image/jpeg and any other
                // mode sends no content type.
                val body = bytes.toRequestBody((mimeType ?: if (mode == "COMPRESS") "image/jpeg" else null)?.toMediaTypeOrNull())
                OkHttpClient().newCall(Request.Builder().url(url).put(body).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Upload failed: HTTP " + response.code)
                }
                main.post { listener?.onProgress(100); listener?.onSuccess() }
            } catch (e: Exception) {
                main.post { listener?.onError(e) }
            }
        }.start()
    }

    private fun compress(path: String): ByteArray {
        // A file that BitmapFactory can't decode is sent unchanged instead of failing.
        val bitmap = BitmapFactory.decodeFile(path) ?: return File(path).readBytes()
        val out = ByteArrayOutputStream()
        // Quality 80 on the 0 to 100 JPEG scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    }
}
