/*
 * Mutable bundle of arguments. The constructor copies its nineteen parameters one to one into the
 * same-named public fields, with no checks, so any of them may be null.
 */
package app.events;

/**
 * Request to extend an activation (ActivationApi.extendActivation), posted by ActivationDetailActivity and
 * PixPaymentActivity; the fields are the call's, in its order. fingerprintCode is the "tfa" field.
 */
public final class ExtensionPaymentRequest {
    public Long activationId;
    public Long paymentMethodId;
    public String paymentType;
    public br.com.dormerix.zonaazul.model.Product product;
    /**
     * imei and udid are stored as plain strings and are not validated here.
     */
    public String imei;
    public String udid;
    public String fingerprintCode;
    public String redeemCode;
    public String token;
    public String tokenType;
    public String walletCardProcessor;
    public String walletCardType;
    /**
     * The fields from deviceData through messageVersion have the same names, types and order as
     * the last six fields of FormData.
     */
    public String deviceData;
    public String sdkTransactionId;
    public String sdkAppId;
    public String sdkReferenceNumber;
    public String sdkEphemeralPublicKey;
    public String messageVersion;
    /**
     * A boxed Long like activationId and paymentMethodId, so a null value is allowed.
     */
    public Long microInsuranceProductId;

    /**
     * Most parameters are Strings, so swapping two adjacent arguments still compiles and stores
     * each value under the wrong field. Keep the call sites in this exact order.
     */
    public ExtensionPaymentRequest(Long activationId, Long paymentMethodId, String paymentType,
            br.com.dormerix.zonaazul.model.Product product, String imei, String udid, String fingerprintCode,
            String redeemCode, String token, String tokenType, String walletCardProcessor, String walletCardType,
            String deviceData, String sdkTransactionId, String sdkAppId, String sdkReferenceNumber,
            String sdkEphemeralPublicKey, String messageVersion, Long microInsuranceProductId) {
        this.activationId = activationId;
        this.paymentMethodId = paymentMethodId;
        this.paymentType = paymentType;
        this.product = product;
        this.imei = imei;
        this.udid = udid;
        this.fingerprintCode = fingerprintCode;
        this.redeemCode = redeemCode;
        this.token = token;
        this.tokenType = tokenType;
        this.walletCardProcessor = walletCardProcessor;
        this.walletCardType = walletCardType;
        this.deviceData = deviceData;
        this.sdkTransactionId = sdkTransactionId;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.messageVersion = messageVersion;
        this.microInsuranceProductId = microInsuranceProductId;
    }
}
