package app.events;

/**
 * Immutable holder for one string, which is set only in the constructor.
 */
public final class TextHolder3 {
  public TextHolder3(String text) {
    this.text = text;
  }

  public final String text;
}
