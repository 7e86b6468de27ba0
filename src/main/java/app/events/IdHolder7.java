package app.events;

/**
 * Immutable holder for one boxed Long identifier, which may be null.
 */
public final class IdHolder7 {
  public IdHolder7(Long identifier) {
    this.identifier = identifier;
  }

  public final Long identifier;
}
