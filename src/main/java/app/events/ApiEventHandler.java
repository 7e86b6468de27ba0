/*
 * Turns request events from the bus into GeneralApi calls. The constructor stores the app, api and
 * bus, then registers on the bus, so each @Subscribe method here receives its event type from then
 * on. Each handler copies fields from the event into one GeneralApi method and enqueues the
 * returned call with a callback that holds this handler, the event and a number. Results therefore
 * arrive later through those callbacks, not as return values. ApiEventCallback numbers 0 through 9
 * are each used once here, and ResponseCallback2 numbers 26 through 29 once each.
 */
package app.events;

import api.GeneralApi;
import app.cache.VehicleRepository;
import br.com.dormerix.zonaazul.App;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ApiEventHandler {

    /**
     * Public and final, like api and app, so code given this handler, such as its callbacks, can
     * reach all three.
     */
    public final EventBus bus;
    public final GeneralApi api;
    public final App app;

    public ApiEventHandler(App app, GeneralApi api, EventBus bus) {
        this.app = app;
        this.api = api;
        this.bus = bus;
        // The fields are assigned before registering, so a handler called as soon as registration
        // completes finds api and bus already set.
        this.bus.register(this);
    }

    @Subscribe
    public void onEvent(final PlaceOrderRequest event) {
        // placeOrder gets null as its fourth argument; vehicle, zone, amount and notes come
        // straight from the event.
        api.placeOrder(event.vehicleId, event.zoneId, event.amount, null,
                event.notes).enqueue(new
                ApiEventCallback(2, this, event));
    }

    @Subscribe
    public void onEvent(final BalanceRequestToken event) {
        // The same ApiEventCallback type serves several handlers here, each created with its own
        // number; keep each number distinct when adding a handler.
        api.fetchBalanceToken().enqueue(new ApiEventCallback(1, this, event));
    }

    @Subscribe
    public void onEvent(final ReservationRequest event) {
        // The order type is fixed to "ORDER", and the last three createReservation arguments are
        // always null.
        api.createReservation(event.code, event.count, "ORDER", event.source,
                null, null, null).enqueue(new
                ApiEventCallback(6, this, event));
    }

    @Subscribe
    public void onEvent(final LongValue event) {
        // EventCallback takes the number after the event, unlike ApiEventCallback, which takes it
        // first.
        api.fetchByIdentifier(event.identifier).enqueue(new ResponseCallback2(this, event, 27));
    }

    @Subscribe
    public void onEvent(final PurchaseToCancelRequest event) {
        api.fetchById(event.id).enqueue(new ResponseCallback2(this, event, 26));
    }

    @Subscribe
    public void onEvent(final BookingRequest event) {
        // fetchLong gets null as its second argument; only the event's value is sent.
        api.fetchLong(event.value, null).enqueue(new ResponseCallback2(this, event, 29));
    }

    @Subscribe
    public void onEvent(final UserIdRequest event) {
        api.fetchUser(event.id).enqueue(new ResponseCallback2(this, event, 28));
    }

    @Subscribe
    public void onEvent(final TokenRequest event) {
        throw null;
    }

    @Subscribe
    public void onEvent(final IdAndLabelRequest event) {
        // Id and label go to submitIdAndLabel in that order.
        api.submitIdAndLabel(event.id, event.label).enqueue(new ApiEventCallback(7, this, event));
    }

    @Subscribe
    public void onEvent(final NamedValue event) {
        // sendNamedValue gets null first, then the event's name and value.
        api.sendNamedValue(null, event.name, event.value)
                .enqueue(new ApiEventCallback(4, this, event));
    }

    @Subscribe
    public void onEvent(final ChargeRequest event) {
        // A ChargeRequest's id is sent to cancelOrder.
        api.cancelOrder(event.id).enqueue(new ApiEventCallback(9, this, event));
    }

    @Subscribe
    public void onEvent(final BankDebitIssuerRequest event) {
        // The bank issuer is looked up by the event's payment type alone.
        api.fetchBankIssuer(event.paymentType).enqueue(new ApiEventCallback(0, this, event));
    }

    @Subscribe
    public void onEvent(final LongIdEvent event) {
        // A LongIdEvent's id is used to read the order status.
        api.getOrderStatus(event.id).enqueue(new ApiEventCallback(8, this, event));
    }

    @Subscribe
    public void onEvent(final PaymentOrderEvent event) {
        // createPaymentOrder takes amount, body id, installments, order type, user id and vehicle
        // id in that order, all taken from the event.
        api.createPaymentOrder(event.amount, event.bodyId, event.installments,
                event.orderType, event.userId, event.vehicleId).enqueue(new ApiEventCallback
                (5, this, event));
    }

    @Subscribe
    public void onEvent(final IdAndLabel event) {
        throw null;
    }

    @Subscribe
    public void onEvent(final OrderCheckoutRequest event) {
        // The vehicle flag is cleared before the order call is built, so it is false whether the
        // call later succeeds or fails.
        VehicleRepository.setVehicleFlag(false);
        // A null card processor stays null; any other is sent upper-cased.
        api.createOrder(event.paymentMethodId, event.orderId, event.tfa, event.redeemCode, null, event.token,
                event.tokenType, event.walletCardProcessor != null ? event.walletCardProcessor.toUpperCase() : null, event.walletCardType,
                event.walletAuthorizationAmount, event.fingerprintData, event.sdkTransactionId,
                event.sdkAppId, event.sdkReferenceNumber,
                event.sdkPublicKey, event.messageVersion, null, null,
                null).enqueue(new ApiEventCallback(3, this, event));
    }

    @Subscribe
    public void onEvent(BaseEventB2 event) {
        VehicleRepository.setVehicleFlag(false);
        throw null;
    }

}
