/*
 * Pairs a boxed vehicle id, which may be null, with a VehiclePictureBody, both stored as given.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehiclePictureBody;

public final class VehiclePictureHolder  {
    public final Long vehicleId;
    public final VehiclePictureBody body;

    public VehiclePictureHolder(Long vehicleId, VehiclePictureBody body) {
        this.vehicleId = vehicleId;
        this.body = body;
    }
}
