/*
 * Success event that hands its request object and integer kind unchanged to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class PaymentStatusSuccess extends BaseEvent {

    public PaymentStatusSuccess(Object request, int kind) {
        super(request, kind);
    }
}
