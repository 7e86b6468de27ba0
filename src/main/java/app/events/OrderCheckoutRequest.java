/*
 * Immutable bundle of everything one checkout call needs, set once in the constructor and never
 * changed afterward. Every field is a boxed or reference type, so any of them may be null. Which
 * fields a caller fills depends on the payment path it takes.
 */
package app.events;

/**
 * Payment of a product order (ProductListActivity; ApiEventHandler sends it with GeneralApi.createOrder): the stored
 * method (none for Google Pay), the order, the two-factor and redeem codes, the wallet token and card, and the 3-D
 * Secure fingerprint (device data and SDK fields).
 */
public final class OrderCheckoutRequest {
    public final Long paymentMethodId;
    public final Long orderId;
    public final String tfa;
    public final String redeemCode;
    public final String token;
    public final String tokenType;
    public final String walletCardProcessor;
    public final String walletCardType;
    /**
     * A boxed Float, so null means no wallet amount was given, not zero.
     */
    public final Float walletAuthorizationAmount;
    /**
     * This and the fields below hold the 3-D Secure data; this class only stores them and never
     * checks them.
     */
    public final String fingerprintData;
    public final String sdkTransactionId;
    public final String sdkAppId;
    public final String sdkReferenceNumber;
    public final String sdkPublicKey;
    public final String messageVersion;

    /**
     * Takes fifteen positional parameters, many of them Strings, so swapping two at a call site
     * still compiles. Keep the argument order matched to the field order.
     */
    public OrderCheckoutRequest(Long paymentMethodId, Long orderId, String tfa, String redeemCode, String token,
            String tokenType, String walletCardProcessor, String walletCardType, Float walletAuthorizationAmount,
            String fingerprintData, String sdkTransactionId, String sdkAppId, String sdkReferenceNumber,
            String sdkPublicKey, String messageVersion) {
        this.paymentMethodId = paymentMethodId;
        this.orderId = orderId;
        this.tfa = tfa;
        this.redeemCode = redeemCode;
        this.token = token;
        this.tokenType = tokenType;
        this.walletCardProcessor = walletCardProcessor;
        this.walletCardType = walletCardType;
        this.walletAuthorizationAmount = walletAuthorizationAmount;
        this.fingerprintData = fingerprintData;
        this.sdkTransactionId = sdkTransactionId;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.sdkPublicKey = sdkPublicKey;
        this.messageVersion = messageVersion;
    }
}
