package app.checkout.model

import app.cache.ScreenState
import app.cache.UploadStatus

/** One-off events TagOrderViewModel sends to the tag order screens. */
interface PostUiEvent

/** Base of the tag order events that carry data (ErrorState2). */
abstract class TagOrderEvent : PostUiEvent

/** The order reached a final status; the screen moves on. */
data object ComposableLambdas3 : PostUiEvent

/** No request has been sent yet. */
data object Idle : ScreenState

/** No upload is running (the state of an empty UploadState). */
data object ComposableLambdas2 : UploadStatus
