/*
 * BaseEvent owned by a MaintenanceAlertParams, passed with constant 2, plus a boolean flag.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class BooleanEvent extends BaseEvent {
    public final boolean flag;
    public BooleanEvent(MaintenanceAlertParams owner, boolean flag) {
        super(owner, 2);
        this.flag = flag;
    }
}
