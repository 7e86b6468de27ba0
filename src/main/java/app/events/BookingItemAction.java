package app.events;

import app.ui.style.BaseEvent;

/**
 * Posted after a locally stored activation has been changed.
 */
public final class BookingItemAction extends BaseEvent {

    /**
     * Callers in ActivationSyncHandler pass a null source and the value 2.
     */
    public BookingItemAction(Object activationId, int status) {
        super(activationId, status);
    }

}
