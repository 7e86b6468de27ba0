/*
 * ApiError subtype that also forwards a string error code and an integer rc error code to its
 * parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailureWithCode extends ApiError {
  public CallFailureWithCode(
      Object context, Response response, Throwable error, String errorCode, int rcErrorCode) {
    super(context, response, error, errorCode, rcErrorCode);
  }
}
