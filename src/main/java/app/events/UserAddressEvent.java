/*
 * BaseEvent forwarding value and request code, with a mutable UserAddress field null until set.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.UserAddress;

public final class UserAddressEvent extends BaseEvent {
    public UserAddress userAddress;

    public UserAddressEvent(Object value, int requestCode) {
        super(value, requestCode);
    }
}
