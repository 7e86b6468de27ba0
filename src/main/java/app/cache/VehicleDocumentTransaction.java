/*
 * Realm calls execute inside a write transaction. executeTransaction returns nothing, so the
 * managed copy is written into result[0] for the caller to read afterwards; result must have at
 * least one slot.
 */
package app.cache;

import br.com.dormerix.zonaazul.model.Vehicle;
import io.realm.Realm;

/**
 * Realm transaction of VehicleRepository.updateVehicleField: stores the RENAVAM and state the user
 * submitted on the stored vehicle and hands the stored copy back in result[0].
 */
public final class VehicleDocumentTransaction implements Realm.Transaction {
    public final Vehicle vehicle;
    public final String renavam;
    public final String state;
    public final Vehicle[] result;

    public VehicleDocumentTransaction(Vehicle vehicle, String renavam, String state, Vehicle[] result) {
        this.vehicle = vehicle;
        this.renavam = renavam;
        this.state = state;
        this.result = result;
    }

    @Override
    public void execute(Realm realm) {
        // The object passed in is changed in place before it is copied.
        vehicle.setRenavam(renavam);
        vehicle.setState(state);
        // copyToRealmOrUpdate overwrites the stored row with the same primary key, or inserts one.
        result[0] = realm.copyToRealmOrUpdate(vehicle);
    }
}
