/*
 * Holds one boxed Long id, which may be null.
 */
package app.events;

public final class ParkingIdRequest {

  public final Long id;

  public ParkingIdRequest(Long id) {
    this.id = id;
  }
}
