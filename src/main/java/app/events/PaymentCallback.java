package app.events;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the payment-method calls (PaymentMethodApi).
 * kind tells which call finished: a 2xx reply posts the call's result event, any other reply or a
 * transport failure posts an ApiFailureEvent carrying the request.
 */
public final class PaymentCallback implements Callback {

    public final int kind;
    public final Object owner;
    public final Object request;

    public PaymentCallback(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
        case 25: {
            FormData request = (FormData) this.request;
            EventBus bus = ((PaymentMethodApi) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new PaymentMethodEvent(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 26: {
            IdHolder request = (IdHolder) this.request;
            EventBus bus = ((PaymentMethodApi) owner).eventBus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 27: {
            PaymentMethodHolder request = (PaymentMethodHolder) this.request;
            EventBus bus = ((PaymentMethodApi) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new PaymentMethodSuccess(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 28: {
            OrderFilter request = (OrderFilter) this.request;
            EventBus bus = ((PaymentMethodApi) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new PaymentMethodEvent2(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 29: {
            PaymentLoadRequest request = (PaymentLoadRequest) this.request;
            EventBus bus = ((PaymentMethodApi) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new PaymentMethodEvent6(request, (PaymentMethod) response.body()));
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
        case 25:
            ((PaymentMethodApi) owner).eventBus.post(new ApiFailureEvent((FormData) request, null, t));
            return;
        case 26:
            ((PaymentMethodApi) owner).eventBus.post(new ApiFailureEvent((IdHolder) request, null, t));
            return;
        case 27:
            ((PaymentMethodApi) owner).eventBus.post(new ApiFailureEvent((PaymentMethodHolder) request, null, t));
            return;
        case 28:
            ((PaymentMethodApi) owner).eventBus.post(new ApiFailureEvent((OrderFilter) request, null, t));
            return;
        case 29:
            ((PaymentMethodApi) owner).eventBus.post(new ApiFailureEvent((PaymentLoadRequest) request, null, t));
            return;
        default:
            return;
        }
    }
}
