/*
 * Carries one text value in a final field that cannot change.
 */
package app.events;

public final class TextWrapper {
  public TextWrapper(String text) {
    this.text = text;
  }

  public final String text;
}
