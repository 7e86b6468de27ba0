/*
 * Runs inside a Realm write transaction and gives every stored Vehicle the same flag value.
 */
package tasks;

import br.com.dormerix.zonaazul.model.Vehicle;
import io.realm.Realm;

/**
 * Realm transaction of VehicleRepository.setVehicleFlag: sets the stored vehicles'
 * shouldAskForConfirmation. An order checkout clears it while its request is out and sets it again
 * when the reply arrives.
 */
public final class FlagTransaction implements Realm.Transaction {
    public final boolean value;
    public final int kind;

    public FlagTransaction(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        // findAll returns every Vehicle, so no single vehicle is picked out; with no vehicles
        // stored, the transaction changes nothing.
        for (Vehicle vehicle : realm.where(Vehicle.class).findAll()) {
            vehicle.setShouldAskForConfirmation(value);
        }
    }
}
