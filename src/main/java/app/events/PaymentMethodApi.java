/*
 * Turns six payment request events into asynchronous PaymentApi calls, each enqueued with a
 * callback given a numeric tag, this object and the event. ApiEventCallback gets tags 25 to 29,
 * one per handler; the Draft handler alone uses ApiCallback2 with tag 0.
 */
package app.events;

import api.PaymentApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class PaymentMethodApi {

    public EventBus eventBus;

    /**
     * Set from outside and used by every handler; it must be non-null before events arrive.
     */
    public PaymentApi api;

    /**
     * getPayment's fifth argument is the literal 1 rather than a request field.
     */
    @Subscribe
    public void onEvent(final PaymentLoadRequest event) {
        api.getPayment(event.identifier,
                event.name,
                event.rate,
                event.installments,
                1,
                event.plate,
                event.zoneId)
                .enqueue(new ApiEventCallback(29, this, event));
    }

    /**
     * Arguments are positional, and the fourth is the literal true.
     */
    @Subscribe
    public void onEvent(final FormData event) {
        api.addPayment(event.cardType,
                event.token,
                event.gateway,
                true,
                event.orderId,
                event.orderType,
                event.total,
                event.installments,
                event.paymentMethodId,
                event.cardLength,
                event.holderName,
                event.document,
                event.cardReplaceNeeded,
                event.units,
                event.deviceData,
                event.sdkTransactionId,
                event.sdkAppId,
                event.sdkReferenceNumber,
                event.sdkEphemeralPublicKey,
                event.messageVersion)
                .enqueue(new ApiEventCallback(25, this, event));
    }

    @Subscribe
    public void onEvent(final IdHolder event) {
        api.deletePayment(event.id)
                .enqueue(new ApiEventCallback(26, this, event));
    }

    /**
     * paymentMethod is a mutable field that starts null; posting a holder without setting it
     * throws NullPointerException here.
     */
    @Subscribe
    public void onEvent(final PaymentMethodHolder event) {
        api.undeletePayment(event.paymentMethod.getId())
                .enqueue(new ApiEventCallback(27, this, event));
    }

    /**
     * The wallet name is fixed to GOOGLEPAY; the other five values come from the filter.
     */
    @Subscribe
    public void onEvent(final OrderFilter event) {
        api.getWalletPayment("GOOGLEPAY",
                event.id,
                event.description,
                event.rate,
                event.installments,
                event.amount)
                .enqueue(new ApiEventCallback(28, this, event));
    }

    @Subscribe
    public void onEvent(final Draft event) {
        // The balance price of the order's payment method; ApiCallback2 0 answers BalancePaymentMethodEvent / BalancePaymentMethodFailure.
        api.getPaymentBalance(event.id, event.name, event.rate).enqueue(new ApiCallback2(0, this, event));
    }
}
