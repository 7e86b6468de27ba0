/*
 * Success event with the vehicle list, tied to the VersionsRequestEvent passed to BaseEvent with
 * flags 2.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;

public final class VehicleListEvent extends BaseEvent {

    public final List vehicles;

    public VehicleListEvent(VersionsRequestEvent versionsRequest, List result) {
        super(versionsRequest, 2);
        this.vehicles = result;
    }
}
