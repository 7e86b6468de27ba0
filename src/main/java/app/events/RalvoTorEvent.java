package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.RalvoTorToday;

public final class RalvoTorEvent extends BaseEvent {
  /**
   * Result of the RalvoTorTodayRequest request that BookingEventHandler sends for today's restriction, with
   * the fixed code 2.
   */
  public RalvoTorEvent(RalvoTorTodayRequest parent, RalvoTorToday restriction) {
    super(parent, 2);
    this.restriction = restriction;
  }

  public final RalvoTorToday restriction;
}
