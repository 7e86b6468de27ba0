/*
 * Java callers pass the reply and its model class; isSuccessful means a 2xx code, so a 204 gives
 * ApiSuccess with a null body.
 */
package app.cache

import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import errors.ApiError
import retrofit2.Response

/** Turns a server reply into the view models' ApiResult: the body on success, else the error tagged with the reply type. */
object ResponseParser {
    @JvmStatic
    fun parse(response: Response<*>, type: Class<*>): ApiResult<*> =
        if (response.isSuccessful) ApiSuccess(response.body()) else ApiFailure(ApiError(type, response, null))
}
