package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.UserAddress;

/**
 * The state comes from the caller; address is mutable and starts null.
 */
public final class UserAddressEvent2 extends AbstractConfigurator {
    public UserAddress address;
    public UserAddressEvent2(Object source, int action) {
        super(source, action);
    }
}
