/*
 * ApiError subtype that forwards the request, Retrofit response and throwable unchanged to its
 * superclass.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class FailedResponseEvent extends ApiError {
  public FailedResponseEvent(Object request, Response rsp, Throwable error) {
    super(request, rsp, error);
  }
}
