/*
 * Realm transaction that replaces one stored vehicle with another: it deletes the old managed
 * vehicle, if one is given, and copies the new one in. Both switch branches run the same steps, so
 * mode does not change the result. It must be passed to executeTransaction, because deleting and
 * copying need an open write transaction.
 */
package app.eventdata;

import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;

public final class VehicleReplaceTransaction implements Realm.Transaction {

    /**
     * vehicle1 may be null, but when set it must be managed by the Realm running the transaction,
     * because deleteFromRealm needs that; vehicle2 is the object copied in.
     */
    public final Vehicle vehicle1;
    public final Vehicle vehicle2;
    public final int mode;

    public VehicleReplaceTransaction(Vehicle vehicle, Vehicle vehicle2, int mode) {
        this.mode = mode;
        this.vehicle1 = vehicle;
        this.vehicle2 = vehicle2;
    }

    // Deletes the old vehicle and stores the new one; without a stored user all vehicles are dropped first
    @Override
    public final void execute(Realm realm) {
        switch (this.mode) {
            case 0: {
                RealmObject oldVehicle = this.vehicle1;
                if (oldVehicle != null) {
                    oldVehicle.deleteFromRealm();
                }
                // When no User is stored, every vehicle row is removed, so vehicle2 ends up as the
                // only stored vehicle.
                if (realm.where(User.class).findFirst() == null) {
                    realm.where(Vehicle.class).findAll().deleteAllFromRealm();
                }
                // An empty flag array keeps the default import behaviour of copyToRealm.
                ImportFlag[] flags = new ImportFlag[0];
                realm.copyToRealm(this.vehicle2, flags);
                return;
            }
            default: {
                RealmObject oldVehicle = this.vehicle1;
                if (oldVehicle != null) {
                    oldVehicle.deleteFromRealm();
                }
                if (realm.where(User.class).findFirst() == null) {
                    realm.where(Vehicle.class).findAll().deleteAllFromRealm();
                }
                ImportFlag[] flags = new ImportFlag[0];
                realm.copyToRealm(this.vehicle2, flags);
                return;
            }
        }
    }
}
