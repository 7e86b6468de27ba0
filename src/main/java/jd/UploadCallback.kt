/*
 * Upload progress arrives as a vararg of nullable integers, so each value needs a null check
 * before use.
 */
package jd

/** A screen that uploads a file (TagDisputeWithUploadActivity): it hears how the upload goes and reloads what the upload needs. */
interface UploadCallback {
    fun onUploadStarted()

    fun onUploadCompleted()

    fun onUploadError(e: Throwable)

    fun onUploadProgress(vararg values: Int?)

    fun loadTagDispute(showLoading: Boolean)
}
