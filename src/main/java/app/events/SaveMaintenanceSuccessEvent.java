/*
 * Carries the saved request through the one-argument BaseEvent constructor, adding no fields or
 * code.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * A maintenance timeline was saved (MaintenanceRequestHolder); the reply has no body.
 */
public final class SaveMaintenanceSuccessEvent extends BaseEvent {

    public SaveMaintenanceSuccessEvent(Object request) {
        super(request);
    }
}
