/*
 * Turns six request events from the bus into asynchronous API calls: each subscriber reads the
 * request's fields, calls one apiService method and enqueues a NetworkCallback built from an
 * integer tag, this handler and the original event. Each tag from 1 to 6 appears exactly once in
 * this class.
 */
package app.events;

import api.MicroInsuranceApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class NetworkEventHandler {

    /**
     * Assigned from outside and dereferenced by every handler, so it must be set before the first
     * event arrives.
     */
    public MicroInsuranceApi apiService;

    public EventBus eventBus;

    @Subscribe
    public final void onEvent(final MicroInsuranceOrderCreateRequest event) {
        apiService.createOrder(event.body, event.token).enqueue(new NetworkCallback(3, this, event));
    }

    @Subscribe
    public final void onEvent(final MicroInsuranceLookup event) {
        apiService.getDashboard(event.plate).enqueue(new NetworkCallback(1, this, event));
    }

    @Subscribe
    public final void onEvent(final ValuesEvent event) {
        apiService.updateUser(event.values).enqueue(new NetworkCallback(6, this, event));
    }

    @Subscribe
    public final void onEvent(final OrderRequest event) {
        apiService.getOrder(event.value).enqueue(new NetworkCallback(4, this, event));
    }

    @Subscribe
    public final void onEvent(final LongValueEvent event) {
        apiService.deleteOrder(event.value).enqueue(new NetworkCallback(5, this, event));
    }

    @Subscribe
    public final void onEvent(final PrepareOrderEvent event) {
        apiService.prepareOrder(event.preferredPaymentMethodId,
                event.preferredWallet,
                event.selectedWallet,
                event.registrationPlate)
                .enqueue(new NetworkCallback(2, this, event));
    }
}
