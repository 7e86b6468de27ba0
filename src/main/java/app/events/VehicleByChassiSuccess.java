/*
 * Success type of its own for bus dispatch; both final parameters go straight to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload beyond its source and type.
 */
public final class VehicleByChassiSuccess extends BaseEvent {
    public VehicleByChassiSuccess(final Object source, final int type) {
        super(source, type);
    }
}
