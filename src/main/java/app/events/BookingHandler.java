/*
 * Translates booking, order and local events into BookingApi calls, one enqueued request per
 * event. Every call passes the constant 1 as its first argument. Each handler hands ApiCallback
 * this handler, the triggering event and a tag from 0 to 14 that no other handler here uses. The
 * api and bus fields are public and set by no constructor here, so they must be assigned before
 * events arrive. Nothing in this class registers it on the bus.
 */
package app.events;

import api.BookingApi;

public final class BookingHandler {

    /**
     * Must be non-null before the first event is delivered, or every handler throws when it
     * dereferences it.
     */
    public BookingApi api;

    public org.greenrobot.eventbus.EventBus bus;

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final AvailabilityRequest availabilityRequest) {
        // Tags run from AvailabilityRequest at 6 to MarkerFinal at 14, then from
        // BookingLocalHolder at 0 to BookingOrderCancelRequest at 5. A new handler would therefore
        // reuse a tag unless it picks one outside 0 to 14.
        api.checkBookingAvailability(1, availabilityRequest.body).enqueue(new ApiCallback(6, this, availabilityRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingAvailabilityEvent bookingAvailabilityEvent) {
        api.verifyBookingDiscount(1, bookingAvailabilityEvent.body).enqueue(new ApiCallback(7, this, bookingAvailabilityEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookedListRequestEvent bookedListRequestEvent) {
        api.getNextBookings(1).enqueue(new ApiCallback(8, this, bookedListRequestEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final PlateIdEvent plateIdEvent) {
        // The PlateIdEvent's id is passed as the booking id to getBooking.
        api.getBooking(1, plateIdEvent.id).enqueue(new ApiCallback(9, this, plateIdEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final CancellationRequest cancellationRequest) {
        // Both the booking id and the cancellation reason are sent exactly as the event holds
        // them, with no check for null.
        api.cancelBooking(1, cancellationRequest.id, cancellationRequest.reason).enqueue(new ApiCallback(10, this, cancellationRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingUpdateEvent bookingUpdateEvent) {
        // The event's map is sent whole as the update payload for the given booking id.
        api.updateBooking(1, bookingUpdateEvent.id, bookingUpdateEvent.map).enqueue(new ApiCallback(11, this, bookingUpdateEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final IdEvent idEvent) {
        api.getGoogleSignedPass(1, idEvent.id).enqueue(new ApiCallback(12, this, idEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final LocalSummaryRequest localSummaryRequest) {
        api.getLocalSummary(1, localSummaryRequest.code).enqueue(new ApiCallback(13, this, localSummaryRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final MarkerFinal markerFinal) {
        // No field of MarkerFinal is read; the event only triggers the local-types lookup and
        // rides along in the callback.
        api.getLocalTypes(1).enqueue(new ApiCallback(14, this, markerFinal));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingLocalHolder bookingLocalHolder) {
        api.createLocal(1, bookingLocalHolder.request).enqueue(new ApiCallback(0, this, bookingLocalHolder));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingLocalRequest bookingLocalRequest) {
        api.searchLocals(1, bookingLocalRequest.body).enqueue(new ApiCallback(1, this, bookingLocalRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingAvailabilityRequest bookingAvailabilityRequest) {
        api.preCheckoutBooking(1, bookingAvailabilityRequest.body).enqueue(new ApiCallback(2, this, bookingAvailabilityRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingOrderHolder bookingOrderHolder) {
        api.createOrder(1, bookingOrderHolder.bookingOrder).enqueue(new ApiCallback(3, this, bookingOrderHolder));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final OrderIdEvent orderIdEvent) {
        api.getOrder(1, orderIdEvent.id).enqueue(new ApiCallback(4, this, orderIdEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BookingOrderCancelRequest bookingOrderCancelRequest) {
        api.cancelOrder(1, bookingOrderCancelRequest.id).enqueue(new ApiCallback(5, this, bookingOrderCancelRequest));
    }

}
