package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.InboxItem;

/**
 * Success event for kind 11. It carries the InboxItem body and is always built with tag 2.
 */
public final class InboxItemEvent extends AbstractConfigurator {
  public final InboxItem item;

  public InboxItemEvent(TokenHolder request, InboxItem item) {
    super(request, 2);
    this.item = item;
  }
}
