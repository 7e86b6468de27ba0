/*
 * Request event holding the text passed to the insurer zip-code lookup.
 */
package app.events;

/**
 * Immutable holder for one string, which is set only in the constructor.
 */
public final class InsurerZipCodeRequest {
  public InsurerZipCodeRequest(String text) {
    this.text = text;
  }

  public final String text;
}
