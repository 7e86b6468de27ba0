package app.intercom;

import app.ui.style.AbstractConfigurator;

import java.util.List;

/**
 * Wraps a list as a result value; the superclass gets a null first argument and 2.
 */
public final class ListResult extends AbstractConfigurator {
  public final List items;

  public ListResult(List items) {
    super(null, 2);
    this.items = items;
  }
}
