/*
 * The order is typed as Object, so subscribers cast it to the model they expect.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class OrderResult extends BaseEvent {

    public final Object order;

    public OrderResult(Object request, Object order) {
        super(request);
        this.order = order;
    }
}
