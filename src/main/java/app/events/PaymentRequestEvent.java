/*
 * An immutable request built once; every value is boxed, so each field may be null.
 */
package app.events;

/**
 * Card validation by value (ValidatePaymentValueActivity; EventDispatcher sends it with ApiService.requestPayment and
 * answers PaymentMethodSuccess / PaymentValueValidationFailure). The handler's names stand for: vehicleId the payment method id,
 * amount the typed value, orderId the product id, code the order type, discount the order total, quantity the
 * driver flag and total the units bought.
 */
public final class PaymentRequestEvent {
    public final Long vehicleId;
    public final Float amount;
    public final Long orderId;
    public final String code;
    public final Float discount;
    public final Integer quantity;
    public final java.math.BigDecimal total;

    /**
     * Each parameter goes to the field the class comment gives, in declaration order; for example,
     * haveDriver lands in quantity and units in total. Read the fields by that mapping, not by
     * their names.
     */
    public PaymentRequestEvent(Long paymentMethodId, Float value, Long productId, String orderType, Float orderTotal,
            Integer haveDriver, java.math.BigDecimal units) {
        this.vehicleId = paymentMethodId;
        this.amount = value;
        this.orderId = productId;
        this.code = orderType;
        this.discount = orderTotal;
        this.quantity = haveDriver;
        this.total = units;
    }
}
