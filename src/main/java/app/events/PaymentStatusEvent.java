/*
 * Forwards its event and status to BaseEvent and declares nothing else.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class PaymentStatusEvent extends BaseEvent {

    public PaymentStatusEvent(Object userEvent, int status) {
        super(userEvent, status);
    }

}
