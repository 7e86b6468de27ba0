package app.events;

import br.com.dormerix.zonaazul.model.UserAddress;

/**
 * Mutable holder; address is null until a caller sets it.
 */
public final class UserAddressHolder2 {
    public UserAddress address;
}
