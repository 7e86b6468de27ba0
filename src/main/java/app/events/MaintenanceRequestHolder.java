/*
 * Pairs a string id with a maintenance request; both are fixed at construction and passed in that
 * order.
 */
package app.events;

import br.com.dormerix.zonaazul.model.MaintenanceRequest;

public final class MaintenanceRequestHolder {
    public final String id;
    public final MaintenanceRequest request;

    public MaintenanceRequestHolder(String id, MaintenanceRequest maintenanceRequest) {
        this.id = id;
        this.request = maintenanceRequest;
    }
}
