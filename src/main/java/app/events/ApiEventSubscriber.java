/*
 * Routes regularization request events from the bus to RegularizationApi calls, with one
 * subscriber method per request type. Each method starts an asynchronous Retrofit call, passing
 * ApiCallback2 a kind from 12 to 15, this subscriber and the original request. The api and bus
 * fields must be set before any event is delivered, or the first call throws a
 * NullPointerException.
 */
package app.events;

import api.RegularizationApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ApiEventSubscriber {

    public RegularizationApi api;
    public EventBus bus;

    @Subscribe
    public final void onEvent(RegularizationRequest regularizationRequest) {
        this.api.createRegularizationOrder(regularizationRequest.body).enqueue(new ApiCallback2(13, this, false, regularizationRequest));
    }

    @Subscribe
    public final void onEvent(RegularizationLookupRequest regularizationLookupRequest) {
        this.api.getRegularization(regularizationLookupRequest.text).enqueue(new ApiCallback2(12, this, false, regularizationLookupRequest));
    }

    @Subscribe
    public final void onEvent(RegularizationOrderFetchRequest regularizationOrderFetchRequest) {
        this.api.getRegularizationOrder(regularizationOrderFetchRequest.id).enqueue(new ApiCallback2(14, this, false, regularizationOrderFetchRequest));
    }

    @Subscribe
    public final void onEvent(RegularizationCancelRequest regularizationCancelRequest) {
        this.api.cancelRegularizationOrder(regularizationCancelRequest.value).enqueue(new ApiCallback2(15, this, false, regularizationCancelRequest));
    }
}
