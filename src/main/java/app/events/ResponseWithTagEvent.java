/*
 * ApiError subtype that also forwards a string value and an index to the superclass constructor.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ResponseWithTagEvent extends ApiError {
  public ResponseWithTagEvent(Object request, Response rsp, Throwable error, String value, int index) {
    super(request, rsp, error, value, index);
  }
}
