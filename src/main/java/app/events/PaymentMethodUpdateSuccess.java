/*
 * Keeps the reply as Object, so subscribers must cast result before they use it.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class PaymentMethodUpdateSuccess extends BaseEvent {

    public final Object result;

    public PaymentMethodUpdateSuccess(Object request, Object result) {
        super(request);
        this.result = result;
    }
}
