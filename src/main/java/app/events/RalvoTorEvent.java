package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.RalvoTorToday;

public final class RalvoTorEvent extends BaseEvent {
  /**
   * Result of the TextHolder2 request that BookingEventHandler sends for today's restriction, with
   * the fixed code 2.
   */
  public RalvoTorEvent(TextHolder2 parent, RalvoTorToday restriction) {
    super(parent, 2);
    this.restriction = restriction;
  }

  public final RalvoTorToday restriction;
}
