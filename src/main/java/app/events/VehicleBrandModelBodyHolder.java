/*
 * Wraps a VehicleBrandModelBody; VehicleEventHandler reads its body to request the car valuation
 * detail.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleBrandModelBody;

public final class VehicleBrandModelBodyHolder {

    public final VehicleBrandModelBody body;

    public VehicleBrandModelBodyHolder(VehicleBrandModelBody vehicleBrandModelBody) {
        this.body = vehicleBrandModelBody;
    }
}
