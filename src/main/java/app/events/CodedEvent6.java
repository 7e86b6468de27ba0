package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that takes its source and integer code unchanged from the caller and passes both to
 * AbstractConfigurator.
 */
public final class CodedEvent6 extends AbstractConfigurator {
  public CodedEvent6(Object source, int code) {
    super(source, code);
  }
}
