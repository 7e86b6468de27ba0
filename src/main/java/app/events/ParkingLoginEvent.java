/*
 * Pairs a PublicParkingLogin with the StringValue used as its tag, handing that value and the
 * constant 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;

public final class ParkingLoginEvent extends BaseEvent {
    public final PublicParkingLogin login;

    public ParkingLoginEvent(StringValue stringValue, PublicParkingLogin login) {
        super(stringValue, 2);
        this.login = login;
    }
}
