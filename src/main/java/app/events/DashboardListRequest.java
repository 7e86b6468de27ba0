/*
 * Immutable request pairing a VehicleDebitRequest with a vehicle id. DashboardListEvent later
 * carries this same object back as its source.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * The request and vehicle id are fixed at construction. vehicleId is a primitive long and never null.
 */
public final class DashboardListRequest {

    /**
     * Not checked, so it may be null.
     */
    public final VehicleDebitRequest request;
    public final long vehicleId;

    public DashboardListRequest(VehicleDebitRequest request, long vehicleId) {
        this.request = request;
        this.vehicleId = vehicleId;
    }

}
