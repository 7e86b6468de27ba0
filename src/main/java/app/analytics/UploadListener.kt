/*
 * Forwards each upload event one-to-one to the screen's UploadCallback and adds no state or
 * filtering of its own. The url and retry values are exposed as plain fields for Java callers.
 */
package app.analytics

import jd.UploadCallback
import runtime.ResultCallback

/**
 * The file upload's listener (FileUploadTask) of an uploading screen: start, progress, success and
 * failure go to the screen's UploadCallback. [url] is the address the file goes to; [retry] is kept
 * as the screen hands it.
 */
class UploadListener(
    private val callback: UploadCallback,
    @JvmField val url: String?,
    @JvmField val retry: Boolean,
) : ResultCallback {
    override fun onStarted() = callback.onUploadStarted()

    /**
     * Progress values pass through unchanged, nulls included.
     */
    override fun onProgress(vararg values: Int?) = callback.onUploadProgress(*values)

    override fun onSuccess() = callback.onUploadCompleted()

    override fun onError(error: Throwable) = callback.onUploadError(error)
}
