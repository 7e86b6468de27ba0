/*
 * Retrofit callback that routes the outcome of a types call back onto the owner's event bus. Only
 * kind 18 acts: onResponse posts VehicleTypeListEvent with the body list on a 2xx reply and
 * TypesFailureEvent with the response otherwise, while onFailure posts TypesFailureEvent with the
 * throwable. Any other kind is ignored without posting anything.
 */
package app.events;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the types call (TypesEventHandler).
 * kind tells which call finished: a 2xx reply posts the call's result event, any other reply or a
 * transport failure posts an ApiFailureEvent carrying the request.
 */
public final class TypesCallback implements Callback {

    public final int kind;
    public final Object owner;
    public final Object request;

    public TypesCallback(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
        case 18: {
            // The casts assume kind 18 came with a TypesRequestEvent and a TypesEventHandler
            // owner; any other types throw ClassCastException.
            TypesRequestEvent request = (TypesRequestEvent) this.request;
            EventBus bus = ((TypesEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                // The body is cast to a raw List unchecked; an empty 2xx reply gives a null body,
                // which is posted as is.
                bus.post(new VehicleTypeListEvent(request, (List) response.body()));
                return;
            }
            // The response is kept so the failure carries the HTTP status; the throwable slot is
            // null.
            bus.post(new TypesFailureEvent(request, response, null));
            return;
        }
        default:
            return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure has no response, so the throwable fills the failure event instead.
        switch (kind) {
        case 18:
            ((TypesEventHandler) owner).eventBus.post(new TypesFailureEvent((TypesRequestEvent) request, null, t));
            return;
        default:
            return;
        }
    }
}
