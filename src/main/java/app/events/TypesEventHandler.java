package app.events;

import api.TypesApiService;
import vz.d_2;
import vz.j_2;

/**
 * Forwards TypesRequestEvent to getTypes; service and eventBus must be set first.
 */
public final class TypesEventHandler {

    public TypesApiService service;

    public d_2 eventBus;

    @j_2
    public void onEvent(final TypesRequestEvent event) {
        // Number 18 tells TypesCallback which request the response belongs to.
        service.getTypes().enqueue(new TypesCallback(18, this, event));
    }
}
