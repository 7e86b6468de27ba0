package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * A failure event that passes the request, response and throwable on to ApiError.
 */
public final class FailedResponseEvent extends ApiError {
  public FailedResponseEvent(Object request, w0_2 rsp, Throwable error) {
    super(request, rsp, error);
  }
}
