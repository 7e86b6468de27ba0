/*
 * Event pairing a TokenHolder request with an InboxItem body. The tag given to BaseEvent is fixed
 * at 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.InboxItem;

public final class InboxItemEvent extends BaseEvent {
  public final InboxItem item;

  public InboxItemEvent(TokenHolder request, InboxItem item) {
    super(request, 2);
    this.item = item;
  }
}
