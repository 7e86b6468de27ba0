/*
 * Event type of its own for subscribers; source and valor go to BaseEvent without checks.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class VehicleAdPostedEvent extends BaseEvent {
    public VehicleAdPostedEvent(Object source, int valor) {
        super(source, valor);
    }
}
