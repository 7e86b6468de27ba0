/*
 * Subscribes to two events and starts the matching DealershipApi call. Each call is enqueued with
 * a TextCallback tagged 9 or 10, which holds this handler and the triggering event; api must be
 * set before any event arrives.
 */
package app.events;

import api.DealershipApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class DebitEventHandler {
    public DealershipApi api;
    public EventBus eventBus;

    @Subscribe
    public void onEvent(MagazineListContext context) {
        api.getMagazines().enqueue(new TextCallback(9, this, context));
    }

    @Subscribe
    public void onEvent(BusinessCardRequest request) {
        api.createBusinessCard(request.body).enqueue(new TextCallback(10, this, request));
    }
}
