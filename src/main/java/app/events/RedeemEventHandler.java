package app.events;

import api.GiftCardApi;
import vz.d_2;
import vz.j_2;

public final class RedeemEventHandler {

    public final GiftCardApi service;

    public final d_2 eventBus;

    /**
     * The handler registers itself on the bus during construction, so events reach it as soon as
     * the constructor returns.
     */
    public RedeemEventHandler(GiftCardApi service, d_2 eventBus) {
        this.service = service;
        this.eventBus = eventBus;
        eventBus.k(this);
    }

    @j_2
    public void onEvent(RedeemCodeHolder event) {
        service.redeemGiftCard(event.body).enqueue(new ApiCallback(16, this, event));
    }
}
