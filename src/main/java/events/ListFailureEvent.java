/*
 * Adds the typed search request to the base error, which also keeps it untyped as request; all
 * error-body parsing happens in the ApiError constructor before token is set.
 */
package events;

import app.events.ActivationAddressEvent;
import errors.ApiError;
import retrofit2.Response;

/**
 * An address search for activation locations (ActivationAddressEvent) failed; token is that request.
 */
public final class ListFailureEvent extends ApiError {
  public final ActivationAddressEvent token;

  public ListFailureEvent(ActivationAddressEvent token, Response response, Throwable throwable) {
    super(token, response, throwable);
    this.token = token;
  }
}
