package app.events;

/**
 * Request event carrying only an id, which may be null.
 */
public final class IdRequest2 {

  public final Long id;

  public IdRequest2(Long id) {
    this.id = id;
  }
}
