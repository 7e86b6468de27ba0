/*
 * onProgress accepts any number of nullable integers per report, so one call can carry several
 * values.
 */
package runtime

/**
 * Listener of a background file upload: it starts, reports progress, then ends in success or an error.
 */
interface ResultCallback {
    fun onStarted()

    fun onProgress(vararg values: Int?)

    fun onSuccess()

    fun onError(error: Throwable)
}
