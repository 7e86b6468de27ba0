/*
 * Event built from a DashboardRequestEvent that carries a User, with the fixed value 2 given to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.User;

public final class UserSuccess extends BaseEvent {

  public final User user;

  public UserSuccess(DashboardRequestEvent event, User user) {
    super(event, 2);
    this.user = user;
  }
}
