/*
 * Event with caller-given source and code whose raw items list stays reassignable.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEvent7 extends BaseEvent {
  public ListEvent7(Object source, int code) {
    super(source, code);
  }

  public List items;
}
