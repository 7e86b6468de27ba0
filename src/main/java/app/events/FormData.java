/*
 * Mutable card-payment form with no constructor. Every field is a boxed or reference type that
 * starts null, so the sender must set whatever the call needs.
 */
package app.events;

import java.math.BigDecimal;

/**
 * The new card that CreatePaymentMethodActivity posts; PaymentMethodApi sends its fields, in this order, to
 * PaymentApi.addPayment (cardType is the path's type, paymentMethodId the card's bin, cardReplaceNeeded
 * requestVerification).
 */
public final class FormData {
    public String cardType;
    public String token;
    public String gateway;
    public Long orderId;
    public String orderType;
    /**
     * total is a Float while units is a BigDecimal, and each keeps its own precision when passed
     * on.
     */
    public Float total;
    public Integer installments;
    public String paymentMethodId;
    public Integer cardLength;
    public String holderName;
    public String document;
    public Boolean cardReplaceNeeded;
    public BigDecimal units;
    /**
     * The fields from here through messageVersion match the last six fields of
     * ExtensionPaymentRequest, in the same order.
     */
    public String deviceData;
    public String sdkTransactionId;
    public String sdkAppId;
    public String sdkReferenceNumber;
    public String sdkEphemeralPublicKey;
    public String messageVersion;
}
