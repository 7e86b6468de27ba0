/*
 * Pairs an Address with the holder it belongs to, passing that holder and the constant 2 to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.Address;

public final class AddressEvent extends BaseEvent {
    public final Address address;

    public AddressEvent(NonNullStringHolder holder, Address address) {
        super(holder, 2);
        this.address = address;
    }
}
