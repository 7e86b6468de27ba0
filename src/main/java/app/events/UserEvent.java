/*
 * Event that carries a User result, while the LoginRequest and the fixed value 2 go to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.User;

public final class UserEvent extends BaseEvent {
	public final User user;
	public UserEvent(LoginRequest request, User user) {
		super(request, 2);
		this.user = user;
	}
}
