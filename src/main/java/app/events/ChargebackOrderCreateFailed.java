/*
 * Failure event that forwards its three arguments, in the same order, to ApiError and declares no
 * fields or methods of its own.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure type for one API call; it adds nothing and passes context, response and error straight
 * to ApiError.
 */
public final class ChargebackOrderCreateFailed extends ApiError {
  public ChargebackOrderCreateFailed(Object context, Response response, Throwable error) {
    super(context, response, error);
  }
}
