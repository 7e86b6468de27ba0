/*
 * Turns Retrofit completions into EventBus posts for six kinds of call, picked by the integer
 * given at construction. Both callbacks switch on kind, cast the stored request back to the type
 * that kind expects, and post through the owner's eventBus. So owner must be a NetworkEventHandler
 * and request must match kind, or the cast throws ClassCastException. Each completion posts
 * exactly one event. An unknown kind posts nothing, and the subscriber gets no answer.
 */
package app.events;

import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.Order;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the micro-insurance calls (NetworkEventHandler).
 * kind tells which call finished: a 2xx reply posts the call's result event, any other reply or a
 * transport failure posts an ApiFailureEvent carrying the request.
 */
public final class NetworkCallback implements Callback {

    /**
     * Selects the branch in both callbacks; only the values 1 to 6 do anything.
     */
    public final int kind;
    /**
     * Read only through a cast to NetworkEventHandler, to reach its eventBus.
     */
    public final Object owner;
    /**
     * Echoed back in every posted event so subscribers can match the reply to the request they
     * sent.
     */
    public final Object request;

    public NetworkCallback(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
        case 1: {
            MicroInsuranceLookup request = (MicroInsuranceLookup) this.request;
            EventBus bus = ((NetworkEventHandler) owner).eventBus;
            // Only status 200 counts as success in this branch: a 201 or 204 reply goes to
            // MicroInsuranceLookupFailure with the response attached, while the other kinds accept
            // any 2xx through isSuccessful.
            if (response.code() == 200) {
                bus.post(new MicroInsuranceLoadedEvent(request, (MicroInsurance) response.body()));
                return;
            }
            // A non-success reply carries the response and a null throwable, the mirror image of
            // onFailure.
            bus.post(new MicroInsuranceLookupFailure(request, response, null));
            return;
        }
        case 2: {
            PrepareOrderEvent request = (PrepareOrderEvent) this.request;
            EventBus bus = ((NetworkEventHandler) owner).eventBus;
            // The prepared order comes back as the same MicroInsurance reply as the dashboard.
            if (response.isSuccessful()) {
                bus.post(new MicroInsuranceLoadedEvent(request, (MicroInsurance) response.body()));
                return;
            }
            bus.post(new MicroInsuranceLookupFailure(request, response, null));
            return;
        }
        case 3: {
            MicroInsuranceOrderCreateRequest request = (MicroInsuranceOrderCreateRequest) this.request;
            EventBus bus = ((NetworkEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new MicroInsuranceOrderEvent(request, (Order) response.body()));
                return;
            }
            bus.post(new MicroInsuranceOrderFailure(request, response, null));
            return;
        }
        case 4: {
            OrderRequest request = (OrderRequest) this.request;
            EventBus bus = ((NetworkEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new OrderResponse(request, (Order) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        // A successful cancel posts MicroInsuranceOrderCanceled holding only the request; the
        // reply body is never read.
        case 5: {
            LongValueEvent request = (LongValueEvent) this.request;
            EventBus bus = ((NetworkEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new MicroInsuranceOrderCanceled(request));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 6: {
            ValuesEvent request = (ValuesEvent) this.request;
            EventBus bus = ((NetworkEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                // The 2 is the mask handed to CountedEvent; the reply body is ignored.
                bus.post(new CountedEvent(request, 2));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        default:
            return;
        }
    }

    /**
     * Reached when no HTTP reply arrived. Each kind posts the same failure type it posts from
     * onResponse, with a null response and the throwable.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
        case 1:
            ((NetworkEventHandler) owner).eventBus.post(new MicroInsuranceLookupFailure((MicroInsuranceLookup) request, null, t));
            return;
        case 2:
            ((NetworkEventHandler) owner).eventBus.post(new MicroInsuranceLookupFailure((PrepareOrderEvent) request, null, t));
            return;
        case 3:
            ((NetworkEventHandler) owner).eventBus.post(new MicroInsuranceOrderFailure((MicroInsuranceOrderCreateRequest) request, null, t));
            return;
        case 4:
            ((NetworkEventHandler) owner).eventBus.post(new ApiFailureEvent((OrderRequest) request, null, t));
            return;
        case 5:
            ((NetworkEventHandler) owner).eventBus.post(new ApiFailureEvent((LongValueEvent) request, null, t));
            return;
        case 6:
            ((NetworkEventHandler) owner).eventBus.post(new ApiFailureEvent((ValuesEvent) request, null, t));
            return;
        default:
            return;
        }
    }
}
