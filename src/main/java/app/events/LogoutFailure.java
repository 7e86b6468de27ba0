/*
 * ApiError subtype that passes holder, response and throwable directly to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class LogoutFailure extends ApiError {
  public LogoutFailure(Object holder, Response response, Throwable throwable) {
    super(holder, response, throwable);
  }
}
