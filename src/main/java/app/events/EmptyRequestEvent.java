/*
 * Event holding only a request object and integer tag, both forwarded to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class EmptyRequestEvent extends BaseEvent {
  public EmptyRequestEvent(Object request, int tg) {
    super(request, tg);
  }
}
