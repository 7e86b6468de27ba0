/*
 * Mutable holder whose address starts null and is set after construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.UserAddress;

public final class UserAddressHolder {
    public UserAddress address;

    public UserAddressHolder() {
    }
}
