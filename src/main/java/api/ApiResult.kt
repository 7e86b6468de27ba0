/*
 * A two-case result: the body on success, or the error on failure.
 */
package api

import errors.ApiError

/** Outcome of a suspend server call in the view models: the reply's body or the error. */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

/**
 * Typing the failure as Nothing lets one ApiFailure fit any ApiResult<T>.
 */
data class ApiFailure(val error: ApiError?) : ApiResult<Nothing>()
