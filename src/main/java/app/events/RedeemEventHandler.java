/*
 * Sends each RedeemCodeHolder's body to redeemGiftCard and enqueues an ApiCallback2 tagged 16.
 */
package app.events;

import api.GiftCardApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class RedeemEventHandler {

    public final GiftCardApi service;

    public final EventBus eventBus;

    public RedeemEventHandler(GiftCardApi service, EventBus eventBus) {
        this.service = service;
        this.eventBus = eventBus;
        // Registers last, after both fields are set, so constructing the handler is enough to
        // receive events.
        eventBus.register(this);
    }

    @Subscribe
    public void onEvent(RedeemCodeHolder event) {
        service.redeemGiftCard(event.body).enqueue(new ApiCallback2(16, this, event));
    }
}
