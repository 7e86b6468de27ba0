package app.events;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the tax checkout and order calls (ApiEventSubscriber2).
 * kind tells which call finished: a 2xx reply posts the call's result event, any other reply or a
 * transport failure posts an ApiFailureEvent carrying the request.
 */
public final class StringResponseCallback implements Callback {

    public final int kind;
    public final Object owner;
    public final Object request;

    public StringResponseCallback(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
        case 0: {
            CheckoutTag request = (CheckoutTag) this.request;
            EventBus bus = ((ApiEventSubscriber2) owner).bus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 1: {
            CheckoutRequestEvent request = (CheckoutRequestEvent) this.request;
            EventBus bus = ((ApiEventSubscriber2) owner).bus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 2: {
            IdentifierPairC request = (IdentifierPairC) this.request;
            EventBus bus = ((ApiEventSubscriber2) owner).bus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 3: {
            TokenAndIdRequest request = (TokenAndIdRequest) this.request;
            EventBus bus = ((ApiEventSubscriber2) owner).bus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 4: {
            PlateLookup request = (PlateLookup) this.request;
            EventBus bus = ((ApiEventSubscriber2) owner).bus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        default:
            return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
        case 0:
            ((ApiEventSubscriber2) owner).bus.post(new ApiFailureEvent((CheckoutTag) request, null, t));
            return;
        case 1:
            ((ApiEventSubscriber2) owner).bus.post(new ApiFailureEvent((CheckoutRequestEvent) request, null, t));
            return;
        case 2:
            ((ApiEventSubscriber2) owner).bus.post(new ApiFailureEvent((IdentifierPairC) request, null, t));
            return;
        case 3:
            ((ApiEventSubscriber2) owner).bus.post(new ApiFailureEvent((TokenAndIdRequest) request, null, t));
            return;
        case 4:
            ((ApiEventSubscriber2) owner).bus.post(new ApiFailureEvent((PlateLookup) request, null, t));
            return;
        default:
            return;
        }
    }
}
