/*
 * Realm transaction that, depending on mode, deletes a managed vehicle or unlinks its activation;
 * it must run inside executeTransaction.
 */
package app.eventdata;

import br.com.dormerix.zonaazul.model.Vehicle;

import io.realm.Realm;

public final class VehicleUpdateTransaction implements Realm.Transaction {

    /**
     * Must be a managed object of the Realm running the transaction.
     */
    public final Vehicle vehicle;
    public final int mode;

    public VehicleUpdateTransaction(Vehicle vehicle, int mode) {
        this.mode = mode;
        this.vehicle = vehicle;
    }

    // Mode 0 deletes the vehicle, any other mode clears its activation
    @Override
    public final void execute(Realm realm) {
        switch (this.mode) {
            case 0:
                vehicle.deleteFromRealm();
                return;
            default:
                // Only the link is cleared; the vehicle row stays, and the Activation row is not
                // deleted here.
                vehicle.setActivation(null);
                return;
        }
    }
}
