/*
 * Holds one boxed Long id, which may be null.
 */
package app.events;

public final class UserIdRequest {

  public final Long id;

  public UserIdRequest(Long id) {
    this.id = id;
  }
}
