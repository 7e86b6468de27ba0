package tagrelease

import app.cache.UploadStatus

/** The tag release document upload finished: the file is sent. */
data object UploadCompleted : UploadStatus

/** The tag release document upload failed. */
data object UploadFailed : UploadStatus
