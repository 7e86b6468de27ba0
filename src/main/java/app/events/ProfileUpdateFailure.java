/*
 * A distinct failure type whose request, response and throwable are all stored by ApiError as
 * given.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure type for one API call; it adds nothing and passes context, response and error straight
 * to ApiError.
 */
public final class ProfileUpdateFailure extends ApiError {
  public ProfileUpdateFailure(Object context, Response response, Throwable error) {
    super(context, response, error);
  }
}
