/*
 * Payload-free success event built with the one-argument BaseEvent constructor, so no mask.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Posted when deleteOrder (micro-insurance cancel, LongValueEvent) succeeds.
 */
public final class MicroInsuranceOrderCanceled extends BaseEvent {
    public MicroInsuranceOrderCanceled(Object request) {
        super(request);
    }
}
