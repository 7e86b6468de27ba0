/*
 * Request whose two final fields are fixed in the constructor; no value is checked or defaulted.
 */
package app.events;

/**
 * Immutable pair of a label and a Long identifier; either one may be null.
 */
public final class TagOrderCancelRequest {
  public TagOrderCancelRequest(String label, Long identifier) {
    this.label = label;
    this.identifier = identifier;
  }

  public final String label;
  public final Long identifier;
}
