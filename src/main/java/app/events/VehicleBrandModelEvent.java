/*
 * Gives BaseEvent the VehiclePriceEvent and the constant 2 and keeps the VehicleBrandModel.
 * VehicleEventHandler separately sends a VehiclePriceEvent's body to getCarValuationPrice.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;

public final class VehicleBrandModelEvent extends BaseEvent {

    public final VehicleBrandModel vehicleBrandModel;

    public VehicleBrandModelEvent(VehiclePriceEvent vehiclePriceEvent, VehicleBrandModel vehicleBrandModel) {
        super(vehiclePriceEvent, 2);
        this.vehicleBrandModel = vehicleBrandModel;
    }
}
