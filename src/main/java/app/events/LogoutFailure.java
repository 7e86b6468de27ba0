package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a logout request fails.
 */
public final class LogoutFailure extends ApiError {
  public LogoutFailure(Object holder, ApiResponse response, Throwable throwable) {
    super(holder, response, throwable);
  }
}
