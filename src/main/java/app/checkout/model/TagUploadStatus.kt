package app.checkout.model

import app.cache.ScreenState
import app.cache.UploadStatus

/**
 * A tag document upload is running: the upload area shows its spinner and the send button is disabled until
 * UploadCompleted or UploadFailed replaces it.
 */
data object TagUploadStatus : UploadStatus, ScreenState
