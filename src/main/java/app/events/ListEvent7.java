package app.events;

import app.ui.style.AbstractConfigurator;
import java.util.List;

public final class ListEvent7 extends AbstractConfigurator {
  public ListEvent7(Object source, int code) {
    super(source, code);
  }

  /**
   * Unlike the final fields elsewhere, items is mutable and left null until assigned.
   */
  public List items;
}
