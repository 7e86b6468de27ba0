/*
 * Declares Realm accessors for a vehicle record with a boxed Long id and an ordered list of
 * Dashboard links.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.Dashboard;

public interface br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public RealmList<Dashboard> realmGet$dashboards();
    public void realmSet$dashboards(RealmList<Dashboard> value);
}
