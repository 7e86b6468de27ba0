/*
 * Writes one DashboardVehicle record built from a vehicle id and its dashboards inside a Realm
 * transaction. execute copies the non-null entries into a fresh RealmList, so a null or empty list
 * still writes a record, one with no dashboards.
 */
package app.dashboardstore;

import java.util.List;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.DashboardVehicle;
import io.realm.Realm;
import io.realm.RealmList;

/**
 * Stores the dashboards received for one vehicle (MainPlusActivity), replacing what was kept for
 * that vehicle id; VehicleRepository.getDashboardsForVehicle reads them back when offline. Null
 * entries are not stored.
 */
public final class DashboardTransaction implements Realm.Transaction {

    public final Realm realm;
    public final long vehicleId;
    public final List<Dashboard> dashboards;

    public DashboardTransaction(Realm realm, long vehicleId, List<Dashboard> dashboards) {
        this.realm = realm;
        this.vehicleId = vehicleId;
        this.dashboards = dashboards;
    }

    @Override
    public void execute(Realm realm) {
        RealmList<Dashboard> stored = new RealmList<>();
        if (dashboards != null) {
            for (Dashboard dashboard : dashboards) {
                if (dashboard != null) stored.add(dashboard);
            }
        }
        // copyToRealmOrUpdate needs DashboardVehicle to have a primary key; the record written
        // replaces any already held under that key.
        realm.copyToRealmOrUpdate(new DashboardVehicle(vehicleId, stored));
    }
}
