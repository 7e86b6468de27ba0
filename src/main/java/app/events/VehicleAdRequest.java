/*
 * The id is final, so a receiver cannot change a request once it is posted.
 */
package app.events;

/**
 * Request event carrying only an id, which may be null.
 */
public final class VehicleAdRequest {

  public final Long id;

  public VehicleAdRequest(Long id) {
    this.id = id;
  }
}
