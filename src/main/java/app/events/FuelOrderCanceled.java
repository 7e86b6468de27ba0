/*
 * Has no fields; consumers read only what BaseEvent stored from the two arguments.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Event that only forwards a value and a request code.
 */
public final class FuelOrderCanceled extends BaseEvent {
    public FuelOrderCanceled(Object value, int requestCode) {
        super(value, requestCode);
    }
}
