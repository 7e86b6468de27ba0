/*
 * Event that passes its source and action code to BaseEvent and leaves the address for the sender
 * to assign.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.UserAddress;

/**
 * The state comes from the caller; address is mutable and starts null.
 */
public final class UserAddressLoadedEvent extends BaseEvent {
    public UserAddress address;
    public UserAddressLoadedEvent(Object source, int action) {
        super(source, action);
    }
}
