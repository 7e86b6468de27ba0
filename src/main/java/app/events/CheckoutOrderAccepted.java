/*
 * Success event keeping an untyped result object as given; BaseEvent gets only the request,
 * through its one-argument constructor.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class CheckoutOrderAccepted extends BaseEvent {

    public final Object result;

    public CheckoutOrderAccepted(Object request, Object result) {
        super(request);
        this.result = result;
    }
}
