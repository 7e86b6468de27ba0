package app.events;

import api.PaymentApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Turns bus events into payment API calls; callback numbers 25 to 29 tell the requests apart.
 */
public final class PaymentMethodApi {

    public EventBus eventBus;

    public PaymentApi service;

    @Subscribe
    public void onEvent(final PaymentLoadRequest event) {
        // The fifth argument is always the constant 1 here.
        service.getPayment(event.identifier,
                event.name,
                event.rate,
                event.installments,
                1,
                event.plate,
                event.zoneId)
                .enqueue(new PaymentCallback(29, this, event));
    }

    @Subscribe
    public void onEvent(final FormData event) {
        // This long argument list is positional, so order must match addPayment exactly; the
        // fourth argument is always true.
        service.addPayment(event.callingCode,
                event.phone,
                event.place,
                true,
                event.liters,
                event.months,
                event.from,
                 event.to,
                 event.badge,
                event.time,
                 event.date,
                 event.card,
                 event.description,
                event.exp,
                event.platesId,
                 event.cedula,
                 event.ids,
                 event.token,
                event.contractId,
                event.metadata)
                .enqueue(new PaymentCallback(25, this, event));
    }

    @Subscribe
    public void onEvent(final IdHolder event) {
        service.deletePayment(event.id)
                .enqueue(new PaymentCallback(26, this, event));
    }

    /**
     * Throws NullPointerException if paymentMethod was never set on the holder.
     */
    @Subscribe
    public void onEvent(final PaymentMethodHolder event) {
        service.undeletePayment(event.paymentMethod.getId())
                .enqueue(new PaymentCallback(27, this, event));
    }

    @Subscribe
    public void onEvent(final OrderFilter event) {
        // The wallet type is always the literal GOOGLEPAY.
        service.getWalletPayment("GOOGLEPAY",
                event.id,
                event.cpf,
                event.plate,
                event.ticketId,
                event.paymentId)
                .enqueue(new PaymentCallback(28, this, event));
    }

    @Subscribe
    public void onEvent(final Draft event) {
        // This call uses ApiCallback with number 0, not PaymentCallback.
        service.getPaymentBalance(event.id, event.type, event.value).enqueue(new ApiCallback(0, this, event));
    }
}
