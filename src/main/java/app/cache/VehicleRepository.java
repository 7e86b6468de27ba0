/*
 * Static data access for the app's vehicles, user, orders, funds and parking configuration. Each
 * data method opens the default Realm, queries it or runs a transaction, and closes it. Readers
 * return copies detached with copyFromRealm, so results stay usable after the Realm closes. The
 * selected vehicle is tracked by id in the "VEHICLE_SELECTED_ID" preference: saveSelectedVehicle
 * and selectVehicle write it, and getSelectedVehicle reads it. Writers pass the change to a
 * transaction object run by executeTransaction; on a throw, they close the Realm with
 * CloseableKt.closeFinally and rethrow.
 */
package app.cache;

import android.content.Context;
import android.content.ContextWrapper;

import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.DashboardVehicle;
import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PublicParkingConfig;
import br.com.dormerix.zonaazul.model.Snooze;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.sheet.DispatchCallback;
import app.dispatch.VehicleFuelTypesTransaction;
import app.ui.modifier.FormatUtils;
import app.util2.AppUtils;
import tasks.FlagTransaction;
import app.eventdata.EventMetadataTask;
import app.eventdata.VehicleReplaceTransaction;
import app.eventdata.VehicleUpdateTransaction;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import kotlin.io.CloseableKt;

public abstract class VehicleRepository {

    /**
     * An empty anonymous subclass, because the class is abstract; it holds no state, so one object
     * serves every caller.
     */
    private static final VehicleRepository INSTANCE = new VehicleRepository() { };

    /** The shared repository (its members are static); TagReleaseActivity holds it in a state. */
    public static VehicleRepository getInstance(Context context) {
        return INSTANCE;
    }

    public static final void saveSelectedVehicle(Context context, Vehicle newVehicle) {
        if (newVehicle == null) {
            return;
        }
        // The preference is written before the Realm update, so it already names the new id even
        // if the transaction then throws.
        AppUtils.putPrefLong(context, "VEHICLE_SELECTED_ID", newVehicle.getId());
        Realm realmInstance = Realm.getDefaultInstance();
        // existingVehicle is the managed match, or null when no stored vehicle has this id; either
        // is handed to the transaction.
        Vehicle existingVehicle = realmInstance.where(Vehicle.class).equalTo("id", newVehicle.getId()).findFirst();

        try {
            realmInstance.executeTransaction(new VehicleReplaceTransaction(existingVehicle, newVehicle, 0));
        } catch (Throwable e) {
            // closeFinally closes the Realm while keeping e as the exception that propagates; the
            // plain close below runs only on success.
            CloseableKt.closeFinally(realmInstance, e);
            throw e;
        }

        realmInstance.close();
    }

    public static final List getDashboardsForVehicle(Long id) {
        // Unboxing throws NullPointerException when id is null, before any Realm is opened.
        long idValue = id;
        Realm realmInstance = Realm.getDefaultInstance();
        DashboardVehicle dashboardVehicle = realmInstance.where(DashboardVehicle.class).equalTo("id", idValue).findFirst();
        // Null when no DashboardVehicle has this id; otherwise the dashboards are copied so they
        // outlive the close below.
        List dashboards = dashboardVehicle != null ? realmInstance.copyFromRealm(dashboardVehicle.getDashboards()) : null;
        realmInstance.close();
        return dashboards;
    }

    public static final PublicParkingConfig getPublicParkingConfig() {
        Realm realmInstance = Realm.getDefaultInstance();
        PublicParkingConfig config = realmInstance.where(PublicParkingConfig.class).findFirst();
        // Only the first stored config is read; null when none is stored.
        PublicParkingConfig copiedConfig = config != null ? realmInstance.copyFromRealm(config) : null;
        realmInstance.close();
        return copiedConfig;
    }

    public static final User getUser() {
        Realm realmInstance = Realm.getDefaultInstance();
        User user = realmInstance.where(User.class).findFirst();
        User copiedUser = user != null ? realmInstance.copyFromRealm(user) : null;
        realmInstance.close();
        return copiedUser;
    }

    public static final Vehicle findVehicleByField(Long value, String field) {
        Realm realmInstance = Realm.getDefaultInstance();
        // field names the column and value is matched for equality; for example, ("id", 5L)
        // returns a copy of the vehicle whose id is 5.
        Vehicle vehicle = realmInstance.where(Vehicle.class).equalTo(field, value).findFirst();
        Vehicle copiedVehicle = vehicle != null ? realmInstance.copyFromRealm(vehicle) : null;
        realmInstance.close();
        return copiedVehicle;
    }

    public static final Vehicle findVehicleByPlate(String plate) {
        if (plate == null) {
            return null;
        }
        Realm realmInstance = Realm.getDefaultInstance();
        Vehicle vehicle = realmInstance
                .where(Vehicle.class)
                .equalTo("registrationPlate", FormatUtils.formatPlate(plate))
                .findFirst();
        Vehicle copiedVehicle = vehicle != null ? realmInstance.copyFromRealm(vehicle) : null;
        realmInstance.close();
        return copiedVehicle;
    }

    public static final Vehicle getSelectedVehicle(Context context) {
        Long savedVehicleId = AppUtils.getPrefLong(context, "VEHICLE_SELECTED_ID");
        Realm realmInstance = Realm.getDefaultInstance();
        Vehicle selectedVehicle = null;
        Vehicle storedVehicle = null;
        // A negative saved id skips the lookup and falls through to the first-vehicle fallback
        // below.
        if (savedVehicleId >= 0L) {
            Vehicle vehicleFromRealm = realmInstance.where(Vehicle.class).equalTo("id", savedVehicleId).findFirst();
            storedVehicle = vehicleFromRealm;
            if (vehicleFromRealm != null) {
                Vehicle vehicleCopy = realmInstance.copyFromRealm(vehicleFromRealm);
                selectedVehicle = vehicleCopy;
                if (vehicleCopy.getActivation() != null) {
                    Activation activation = vehicleCopy.getActivation();
                    // Snooze rows are matched by activation id; a missing row counts as not
                    // snoozed.
                    Snooze snooze = realmInstance.where(Snooze.class)
                            .equalTo("activationId", activation != null ? activation.getId() : null)
                            .findFirst();
                    boolean isSnoozed = snooze != null ? snooze.getSnoozed() : false;
                    // A snoozed activation is shown as silent
                    if (isSnoozed && vehicleCopy.getActivation() != null) {
                        // Only the detached copy is changed, so the stored activation keeps its
                        // real status while the caller sees SILENT.
                        vehicleCopy.getActivation().setStatus("SILENT");
                    }
                }
            }
        }
        // storedVehicle is null when no valid id was saved or that vehicle is gone. The first
        // stored vehicle then becomes the selection, and its id is saved for later calls. With no
        // vehicles stored at all, null is returned.
        if (storedVehicle == null) {
            Vehicle firstVehicle = realmInstance.where(Vehicle.class).findFirst();
            if (firstVehicle != null) {
                Vehicle copiedFirst = realmInstance.copyFromRealm(firstVehicle);
                selectedVehicle = copiedFirst;
                AppUtils.putPrefLong(context, "VEHICLE_SELECTED_ID", copiedFirst.getId());
            }
        }
        realmInstance.close();
        return selectedVehicle;
    }

    public static final List getAllVehicles(String sortField) {
        Realm realmInstance = Realm.getDefaultInstance();
        RealmResults result = null;
        if (sortField != null) {
            // sort orders ascending by the named field; without a field, Realm's own result order
            // is kept.
            RealmQuery query = realmInstance.where(Vehicle.class).sort(sortField);
            result = query.findAll();
        } else {
            RealmQuery query = realmInstance.where(Vehicle.class);
            result = query.findAll();
        }

        // findAll gives a possibly empty result, so an empty store yields an empty copied list.
        List results = result != null ? realmInstance.copyFromRealm(result) : null;
        realmInstance.close();
        return results;
    }

    public static final void selectVehicle(ContextWrapper context, Long vehicleId) {
        if (vehicleId == null) {
            return;
        }
        Realm realmInstance = Realm.getDefaultInstance();
        try {
            Vehicle vehicle = realmInstance.where(Vehicle.class).equalTo("id", vehicleId).findFirst();

            if (vehicle != null) {
                // The transaction runs only when a vehicle with this id exists.
                realmInstance.executeTransaction(new VehicleUpdateTransaction(vehicle, 0));
            }
        } finally {
            // The finally block runs even when the lookup or transaction throws, so the preference
            // is set to vehicleId and the Realm is closed in every case.
            Vehicle latestVehicle = realmInstance.where(Vehicle.class).findFirst();

            if (latestVehicle != null) {
                realmInstance.copyFromRealm(latestVehicle);
            }

            AppUtils.putPrefLong(context, "VEHICLE_SELECTED_ID", vehicleId);
            realmInstance.close();
        }
    }

    public static final void setVehicleFlag(boolean value) {
        Realm realmInstance = Realm.getDefaultInstance();

        try {
            realmInstance.executeTransaction(new FlagTransaction(value, 2));
        } catch (Throwable e) {
            CloseableKt.closeFinally(realmInstance, e);
            throw e;
        }

        realmInstance.close();
    }

    public static final void saveOrder(Order order) {
        Realm realmInstance = Realm.getDefaultInstance();

        try {
            // The first stored user, or null, is read inside the try, so a query failure also
            // closes the Realm before rethrowing.
            User user = realmInstance.where(User.class).findFirst();
            realmInstance.executeTransaction(new EventMetadataTask(0, order, user));
        } catch (Throwable e) {
            CloseableKt.closeFinally(realmInstance, e);
            throw e;
        }

        realmInstance.close();
    }

    public static final void saveFunds(Funds funds) {
        // A null funds value is ignored without opening a Realm.
        if (funds != null) {
            Realm realmInstance = Realm.getDefaultInstance();

            try {
                realmInstance.executeTransaction(new DispatchCallback(funds, 9));
            } catch (Throwable e) {
                CloseableKt.closeFinally(realmInstance, e);
                throw e;
            }

            realmInstance.close();
        }
    }

    public static final Vehicle updateVehicle(Long id, Vehicle vehicle) {
        // A null id returns null without opening a Realm.
        if (id == null) {
            return null;
        }
        // Filled in by the transaction with the updated vehicle
        Vehicle[] result = new Vehicle[1];
        result[0] = null;
        Realm realmInstance = Realm.getDefaultInstance();

        try {
            Vehicle existingVehicle = realmInstance.where(Vehicle.class).equalTo("id", id).findFirst();

            if (existingVehicle != null) {
                // The transaction receives the incoming data, the managed match and the result
                // array. When no vehicle has the id, it is skipped and result[0] stays null.
                realmInstance.executeTransaction(new VehicleFuelTypesTransaction(vehicle, existingVehicle, 15, result));
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(realmInstance, e);
            throw e;
        }

        realmInstance.close();
        // Read after the Realm closes; it holds whatever the transaction stored, or null.
        Vehicle updatedVehicle = result[0];
        return updatedVehicle;
    }

    public static final Vehicle updateVehicleField(Long id, String field, String value) {
        // field is the RENAVAM and value the state the user submitted (VehicleDocumentTransaction).
        if (id == null) {
            // A null id returns null without opening a Realm.
            return null;
        }
        // Filled in by the transaction with the updated vehicle
        Vehicle[] result = new Vehicle[1];
        result[0] = null;
        Realm realmInstance = Realm.getDefaultInstance();

        try {
            Vehicle existingVehicle = realmInstance
                    .where(Vehicle.class)
                    .equalTo("id", id)
                    .findFirst();

            if (existingVehicle != null) {
                // Skipped when no vehicle has the id, so result[0] stays null and null is
                // returned.
                realmInstance.executeTransaction(new VehicleDocumentTransaction(existingVehicle, field, value, result));
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(realmInstance, e);
            throw e;
        }

        realmInstance.close();
        Vehicle updatedVehicle = result[0];
        return updatedVehicle;
    }
}
