/*
 * Links the returned user to the ProfileHelper that asked for it; BaseEvent receives that helper
 * and a fixed constant.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.User;

/**
 * Result event for a ProfileHelper request carrying the user; the type is always 2.
 */
public final class ProfileUpdatedEvent extends BaseEvent {
    public final User user;

    public ProfileUpdatedEvent(ProfileHelper profileHelper, User user) {
        super(profileHelper, 2);
        this.user = user;
    }
}
