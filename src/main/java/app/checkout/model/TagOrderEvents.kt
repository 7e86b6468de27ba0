package app.checkout.model

import app.cache.ScreenState
import app.cache.UploadStatus

/** One-off events TagOrderViewModel sends to the tag order screens. */
interface PostUiEvent

/** Base of the tag order events that carry data (TagOrderError). */
abstract class TagOrderEvent : PostUiEvent

/** The order reached a final status; the screen moves on. */
data object ComposableLambdas3 : PostUiEvent

/** No request has been sent yet. */
data object Idle : ScreenState

/** No upload is running (the state of an empty UploadState). */
data object ComposableLambdas2 : UploadStatus

/** The request ended without data to show (after an error, or once its answer is in the state): no loading overlay. */
data object LoadingState : ScreenState

/** The tax checkout needs no payment: the order goes on without the payment step. */
data object FormButtonCallback : PostUiEvent

/** The answer the screen waits for arrived (a tax checkout to pay, the dispute upload URL): the screen moves on. */
data object AppThemeKt : PostUiEvent

/** The screen's work is done (the portability request was sent): the screen closes. */
data object Back : PostUiEvent
