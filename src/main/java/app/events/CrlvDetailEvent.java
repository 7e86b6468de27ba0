/*
 * Passes the VehicleDebitHolder with the constant 2 to BaseEvent and stores the CRLVDetail in a
 * final public field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CRLVDetail;

public final class CrlvDetailEvent extends BaseEvent {

    public final CRLVDetail detail;

    public CrlvDetailEvent(VehicleDebitHolder vehicleDebitHolder, CRLVDetail cRLVDetail) {
        super(vehicleDebitHolder, 2);
        this.detail = cRLVDetail;
    }
}
