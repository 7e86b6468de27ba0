/*
 * Maps parking-access events to ParkingAccessApi calls. Each call is enqueued with an
 * ApiEventCallback built from this handler, the triggering event and a tag. Every request takes at
 * most one field from its event, and the dashboard request takes none. The api and bus fields are
 * public and set by no constructor, so they must be assigned before any event is delivered.
 * Nothing in this class registers it on a bus.
 */
package app.events;

import api.ParkingAccessApi;

public final class ParkingAccessSession {

    /**
     * Every API-backed handler below dereferences this, so it has to be set first.
     */
    public ParkingAccessApi api;

    public org.greenrobot.eventbus.EventBus bus;

    /**
     * Each call uses its own ApiEventCallback tag from 10 to 15, so responses can be matched to
     * requests.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ParkingAccessOrderFetchRequest parkingAccessOrderFetchRequest) {
        api.getParkingAccessOrder(parkingAccessOrderFetchRequest.id).enqueue(new ApiEventCallback(this, parkingAccessOrderFetchRequest, 12));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final IntegerHolder integerHolder) {
        // The holder's integer value is the sole argument of the statement request.
        api.getParkingAccessStatement(integerHolder.value).enqueue(new ApiEventCallback(this, integerHolder, 15));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ParkingAccessPreCheckoutBody parkingAccessPreCheckoutBody) {
        api.requestParkingAccessPreCheckout(parkingAccessPreCheckoutBody.request).enqueue(new ApiEventCallback(this, parkingAccessPreCheckoutBody, 10));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ParkingAccessOrderEvent parkingAccessOrderEvent) {
        api.createParkingAccessOrder(parkingAccessOrderEvent.request).enqueue(new ApiEventCallback(this, parkingAccessOrderEvent, 11));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final OrderIdHolder orderIdHolder) {
        // Deletion sends only the order id from the holder; no other state is touched.
        api.deleteParkingAccessOrder(orderIdHolder.orderId).enqueue(new ApiEventCallback(this, orderIdHolder, 13));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final AccessDashboardRequest accessDashboardRequest) {
        // The dashboard call takes no arguments, and the event is kept only so the callback
        // receives it.
        api.getParkingAccessDashboard().enqueue(new ApiEventCallback(this, accessDashboardRequest, 14));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BaseEventA base) {
        throw null;
    }


    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BaseEventSl base) {
        throw null;
    }
}
