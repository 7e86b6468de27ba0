package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * A failure event. Either rsp or error may be null, depending on whether a response arrived.
 */
public final class ErrorResponseEvent extends ApiError {
  public ErrorResponseEvent(Object request, w0_2 rsp, Throwable error) {
    super(request, rsp, error);
  }
}
