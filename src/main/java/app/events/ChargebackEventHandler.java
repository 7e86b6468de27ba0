/*
 * Event-bus subscriber that turns each incoming request event into one ChargebackApi call and
 * enqueues it, so every handler returns before the reply arrives. Each handler follows the same
 * steps: it reads the api field, passes the event's fields as the call's arguments in the order
 * shown, and gives the callback a case number, this handler, false and the original event. The
 * handlers share no state beyond the api and bus fields, and they keep no record of calls in
 * flight, so posting the same event twice sends two requests.
 */
package app.events;

import api.ChargebackApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subscriber that turns chargeback and payment request events into ChargebackApi calls. Each
 * result comes back through ApiCallback2, which is given a case number, this handler and the
 * request event.
 */
public final class ChargebackEventHandler {

    /**
     * This field is public and not final, and nothing in this class assigns it, so it must be set
     * before any event arrives.
     */
    public ChargebackApi api;
    /**
     * This handler does not register itself on the bus, unlike VehicleEventHandler, so
     * registration is done by whoever creates it.
     */
    public EventBus bus;

    @Subscribe
    public final void onEvent(ChargebackReceiptRequest chargebackReceiptRequest) {
        // The local copy means each call uses whatever api was set when the event arrived; the
        // reply is handled later by ApiCallback2, not here.
        ChargebackApi chargebackApi = this.api;
        // The first argument to ApiCallback2 picks the response branch. Each handler uses a
        // different number from 1 to 11, and reusing a number would send one endpoint's result
        // down another endpoint's branch.
        chargebackApi.getChargebackReceipt(chargebackReceiptRequest.label, chargebackReceiptRequest.identifier).enqueue(new ApiCallback2(4, this, false, chargebackReceiptRequest));

    }

    @Subscribe
    public final void onEvent(ApiPlaceholder apiPlaceholder) {

        ChargebackApi chargebackApi = this.api;
        // This list request sends no parameters. The placeholder event only triggers the call and
        // is passed along so the reply can be matched to it.
        chargebackApi.getChargebackList().enqueue(new ApiCallback2(3, this, false, apiPlaceholder));

    }

    @Subscribe
    public final void onEvent(ChargebackRequestEvent chargebackOrderEvent) {

        ChargebackApi chargebackApi = this.api;
        // The body is sent exactly as the poster built it; this method does no null check or
        // validation.
        chargebackApi.createChargebackOrder(chargebackOrderEvent.body).enqueue(new ApiCallback2(5, this, false, chargebackOrderEvent));

    }

    @Subscribe
    public final void onEvent(ChargebackOrderFetchRequest chargebackOrderFetchRequest) {

        ChargebackApi chargebackApi = this.api;
        // The boxed id is passed as is, so a null id reaches the API call unchanged.
        chargebackApi.getChargebackOrder(chargebackOrderFetchRequest.id).enqueue(new ApiCallback2(6, this, false, chargebackOrderFetchRequest));

    }

    @Subscribe
    public final void onEvent(ChargebackOrderCancelRequest chargebackOrderCancelRequest) {

        ChargebackApi chargebackApi = this.api;
        // ChargebackOrderCancelRequest holds a primitive long, so this argument is never null.
        chargebackApi.cancelChargebackOrder(chargebackOrderCancelRequest.timestamp).enqueue(new ApiCallback2(7, this, false, chargebackOrderCancelRequest));

    }

    @Subscribe
    public final void onEvent(TimestampHolder timestampHolder) {

        ChargebackApi chargebackApi = this.api;
        // Only the timestamp is read from the holder; the holder itself goes to the callback so
        // the reply can be matched to it.
        chargebackApi.resendChargebackInvoice(timestampHolder.timestamp).enqueue(new ApiCallback2(8, this, false, timestampHolder));

    }

    @Subscribe
    public final void onEvent(ValueTextEvent valueTextEvent) {

        ChargebackApi chargebackApi = this.api;
        // value and text are passed in that order as the call's two arguments; swapping them would
        // change what the server receives.
        chargebackApi.getPaymentFingerprint(valueTextEvent.value, valueTextEvent.text).enqueue(new ApiCallback2(9, this, false, valueTextEvent));

    }

    @Subscribe
    public final void onEvent(PaymentFingerprintSubmitRequest paymentFingerprintSubmitRequest) {

        ChargebackApi chargebackApi = this.api;
        // All three fields go to the call in field order; swapping them would send the token in
        // the userId position.
        chargebackApi.postPaymentFingerprint(paymentFingerprintSubmitRequest.userId, paymentFingerprintSubmitRequest.token, paymentFingerprintSubmitRequest.body).enqueue(new ApiCallback2(10, this, false, paymentFingerprintSubmitRequest));

    }

    @Subscribe
    public final void onEvent(PaymentInfo paymentInfo) {

        ChargebackApi chargebackApi = this.api;
        // Case 1 belongs to this payment challenge call, not to the first handler in the file. The
        // numbers follow the callback's cases, not the order of the methods.
        chargebackApi.postPaymentChallenge(paymentInfo.amount, paymentInfo.currency, paymentInfo.description).enqueue(new ApiCallback2(1, this, false, paymentInfo));

    }

    @Subscribe
    public final void onEvent(IdAndNameHolder idAndNameHolder) {

        ChargebackApi chargebackApi = this.api;
        chargebackApi.getPaymentChallenge(idAndNameHolder.id, idAndNameHolder.name).enqueue(new ApiCallback2(11, this, false, idAndNameHolder));

    }

    @Subscribe
    public final void onEvent(SessionData sessionData) {

        ChargebackApi chargebackApi = this.api;
        // SessionData's userId, token and remember become the call's three arguments, in that
        // order.
        chargebackApi.cancelPayment3ds(sessionData.userId, sessionData.token, sessionData.remember).enqueue(new ApiCallback2(2, this, false, sessionData));

    }

}
