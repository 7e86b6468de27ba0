/*
 * Forwards request and mask to BaseEvent unchanged; no reply content is kept.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success of a parking order cancel (ParkingCancelEvent, PixPaymentActivity); it carries no body.
 */
public final class ParkingOrderCanceled extends BaseEvent {

    public ParkingOrderCanceled(Object request, int mask) {
        super(request, mask);
    }
}
