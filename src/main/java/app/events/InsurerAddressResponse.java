/*
 * BaseEvent whose mutable insurerAddress field is left null by the constructor until something
 * assigns it.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsurerAddress;

public final class InsurerAddressResponse extends BaseEvent {

    public InsurerAddress insurerAddress;

    public InsurerAddressResponse(Object tag, int type) {
        super(tag, type);
    }

}
