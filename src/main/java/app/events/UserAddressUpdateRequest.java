/*
 * Plain request object; any holder can reassign the public address field.
 */
package app.events;

import br.com.dormerix.zonaazul.model.UserAddress;

/**
 * Mutable holder; address is null until a caller sets it.
 */
public final class UserAddressUpdateRequest {
    public UserAddress address;
}
