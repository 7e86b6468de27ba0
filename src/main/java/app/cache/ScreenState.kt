package app.cache

/** The request state of a tag order screen (idle, request sent, answer arrived, ...), held in its SessionState. */
interface ScreenState

/** The state of a tag order screen's file upload (idle, uploading, ...), held in its UploadState. */
interface UploadStatus
