/*
 * Both fields are public and not final, so a handler can read or replace them after the
 * constructor sets them; neither is null-checked.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class VehicleDebit {
    public String dashboardId;
    public VehicleDebitRequest request;

    public VehicleDebit(String dashboardId, VehicleDebitRequest request) {
        this.dashboardId = dashboardId;
        this.request = request;
    }
}
