/*
 * ApiError subtype that forwards the request, Retrofit response and throwable unchanged to its
 * superclass.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ErrorResponseEvent extends ApiError {
  public ErrorResponseEvent(Object request, Response rsp, Throwable error) {
    super(request, rsp, error);
  }
}
