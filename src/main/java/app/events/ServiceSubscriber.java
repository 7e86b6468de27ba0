/*
 * Registers itself on the default EventBus at construction; each UserToken event triggers a
 * requestService call whose reply goes to FlowCallback with code 15.
 */
package app.events;

import api.GeneralApi;
import app.flow.FlowCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ServiceSubscriber {
    public final GeneralApi service;

    public ServiceSubscriber(GeneralApi service) {
        this.service = service;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(UserToken token) {
        service.requestService(token.label, token.userId).enqueue(new FlowCallback(token, 15));
    }
}
