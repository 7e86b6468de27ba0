/*
 * Holds an attachment upload's details as immutable fields: file name, size, type, size limit in
 * MB, attachment flag, error and upload status.
 */
package app.checkout.model

import app.cache.UploadStatus
import app.tag.UploadError

data class UploadState(
    @JvmField val fileName: String?,
    @JvmField val fileSize: String?,
    @JvmField val fileType: String?,
    @JvmField val maxFileSizeMB: Int?,
    @JvmField val hasAttachment: Boolean,
    @JvmField val error: UploadError?,
    @JvmField val state: UploadStatus,
) {
    // Empty upload state; the argument is not used.
    constructor(flags: Int) : this(null, null, null, null, false, null, ComposableLambdas2)
}
