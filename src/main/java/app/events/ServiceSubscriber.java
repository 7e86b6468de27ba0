package app.events;

import api.ServiceApi;
import app.flow.FlowCallback;
import bus.EventDispatcher;
import bus.SubscribeEvent;

/**
 * Registers itself on the default dispatcher in the constructor, so it receives events from the
 * moment it is created.
 */
public final class ServiceSubscriber {
    public final ServiceApi service;

    public ServiceSubscriber(ServiceApi service) {
        this.service = service;
        EventDispatcher.getDefault().register(this);
    }

    @SubscribeEvent
    public void onEvent(UserToken token) {
        // The answer is routed through FlowCallback with kind 15.
        service.requestService(token.label, token.userId).enqueue(new FlowCallback(token, 15));
    }
}
