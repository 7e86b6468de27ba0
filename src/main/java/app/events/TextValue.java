/*
 * Wraps a single string, fixed once the constructor has run.
 */
package app.events;

public final class TextValue {
  public TextValue(String text) {
    this.text = text;
  }

  public final String text;
}
