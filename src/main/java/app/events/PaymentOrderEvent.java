/*
 * A mutable request holder whose eight fields are all typed Object, so readers must cast each one.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PaymentOrderEvent {
    public Object amount;
    public Object bodyId;
    public Object installments;
    public Object orderType;
    public Object userId;
    public Object vehicleId;
    /**
     * Neither constructor sets request or order; they stay null until assigned.
     */
    public Object request;
    public Object order;

    /**
     * Leaves every field null for the caller to fill afterwards.
     */
    public PaymentOrderEvent() {
    }

    /** The request SelectPaymentMethodActivity posts: order id, payment type, value, quantity, units, service fee. */
    public PaymentOrderEvent(Object amount, Object bodyId, Object installments, Object orderType, Object userId, Object vehicleId) {
        this.amount = amount;
        this.bodyId = bodyId;
        this.installments = installments;
        this.orderType = orderType;
        this.userId = userId;
        this.vehicleId = vehicleId;
    }
}
