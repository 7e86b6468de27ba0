/*
 * Wraps a single boxed Long identifier, which may be null.
 */
package app.events;

public final class LongValue {
  public LongValue(Long identifier) {
    this.identifier = identifier;
  }

  public final Long identifier;
}
