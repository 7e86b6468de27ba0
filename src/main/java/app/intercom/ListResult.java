package app.intercom;

import app.ui.style.BaseEvent;

import java.util.List;

/**
 * Wraps a list as a result value; a result event (BaseEvent) with no request and tag 2.
 */
public final class ListResult extends BaseEvent {
  public final List items;

  public ListResult(List items) {
    super(null, 2);
    this.items = items;
  }
}
