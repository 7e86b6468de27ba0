/*
 * On each TypesRequestEvent, calls getTypes and enqueues a TypesCallback tagged 18 with this
 * handler and the event; service must be set first.
 */
package app.events;

import api.TypesApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class TypesEventHandler {

    public TypesApiService service;

    public EventBus eventBus;

    @Subscribe
    public void onEvent(final TypesRequestEvent event) {
        service.getTypes().enqueue(new TypesCallback(18, this, event));
    }
}
