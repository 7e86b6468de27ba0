package app.events;

import api.InboxApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Turns inbox request events into inbox API calls; ProductCallback kinds 11 and 13 post the replies.
 */
public final class ApiEventHandler3 {

    public final InboxApi api;
    public final EventBus bus;

    public ApiEventHandler3(InboxApi api, EventBus bus) {
        this.api = api;
        this.bus = bus;
        bus.register(this);
    }

    @Subscribe
    public void onEvent(TokenHolder event) {
        api.getInboxItem(event.token).enqueue(new ProductCallback(11, event, this));
    }

    @Subscribe
    public void onEvent(InboxReceiveHolder event) {
        api.receiveInboxItem(event.body).enqueue(new ProductCallback(13, event, this));
    }
}
