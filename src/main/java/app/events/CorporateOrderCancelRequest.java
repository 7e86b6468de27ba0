/*
 * A type separate from the other Long-id holders, although it has the same single nullable field.
 */
package app.events;

/**
 * Immutable holder for one boxed Long identifier, which may be null.
 */
public final class CorporateOrderCancelRequest {
  public CorporateOrderCancelRequest(Long identifier) {
    this.identifier = identifier;
  }

  public final Long identifier;
}
