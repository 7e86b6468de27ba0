/*
 * Pairs a vehicle id with a picture body; both are fixed at construction, with the id passed
 * first.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehiclePictureBody;

final public class VehiclePictureRequest {

    public final Long vehicleId;
    public final VehiclePictureBody body;

    public VehiclePictureRequest(Long vehicleId, VehiclePictureBody body) {
        this.vehicleId = vehicleId;
        this.body = body;
    }
}
