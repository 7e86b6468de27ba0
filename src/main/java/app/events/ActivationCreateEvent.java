/*
 * Holds one value per constructor parameter, assigned in declaration order with no checks, so any
 * field may be null and the handler decides which values are required.
 */
package app.events;

/**
 * Request to create an activation (ActivationApi.createActivation), posted by PixPaymentActivity; the fields are
 * the call's, in its order (the wallet authorization amount is not part of it). fingerprintCode is the "tfa"
 * field; startDate is "scheduledAt", sent as an ISO UTC time.
 */
public final class ActivationCreateEvent {
    /**
     * Boxed so that a missing location stays null rather than 0.0, which would be a real
     * coordinate.
     */
    public Double latitude;
    public Double longitude;
    public String locationId;
    public Integer quantity;
    public Long zoneTypeId;
    /**
     * The Date is mutable and is stored by reference, so changing the caller's Date afterwards
     * also changes this event.
     */
    public java.util.Date startDate;
    public String paymentType;
    public Long paymentMethodId;
    public br.com.dormerix.zonaazul.model.Product product;
    /**
     * Accuracy is a Float, while the coordinates it qualifies are Doubles.
     */
    public Float accuracy;
    public Long vehicleId;
    public String imei;
    public String udid;
    /**
     * As a boxed Boolean it has three states: true, false, and null for unset.
     */
    public Boolean reparking;
    public String fingerprintCode;
    public String redeemCode;
    public String token;
    public String tokenType;
    public String type;
    public String walletCardProcessor;
    public String walletCardType;
    public String deviceData;
    /**
     * These SDK values and messageVersion are stored as given; the event neither checks nor links
     * them to each other.
     */
    public String sdkTransactionId;
    public String sdkAppId;
    public String sdkReferenceNumber;
    public String sdkEphemeralPublicKey;
    public String messageVersion;
    public Long microInsuranceProductId;

    /**
     * Parameters are positional and many share a type, such as the two leading Doubles and the
     * long runs of Strings, so swapped arguments still compile.
     */
    public ActivationCreateEvent(
            Double latitude,
            Double longitude,
            String locationId,
            Integer quantity,
            Long zoneTypeId,
            java.util.Date startDate,
            String paymentType,
            Long paymentMethodId,
            br.com.dormerix.zonaazul.model.Product product,
            Float accuracy,
            Long vehicleId,
            String imei,
            String udid,
            Boolean reparking,
            String fingerprintCode,
            String redeemCode,
            String token,
            String tokenType,
            String type,
            String walletCardProcessor,
            String walletCardType,
            String deviceData,
            String sdkTransactionId,
            String sdkAppId,
            String sdkReferenceNumber,
            String sdkEphemeralPublicKey,
            String messageVersion,
            Long microInsuranceProductId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationId = locationId;
        this.quantity = quantity;
        this.zoneTypeId = zoneTypeId;
        this.startDate = startDate;
        this.paymentType = paymentType;
        this.paymentMethodId = paymentMethodId;
        this.product = product;
        this.accuracy = accuracy;
        this.vehicleId = vehicleId;
        this.imei = imei;
        this.udid = udid;
        this.reparking = reparking;
        this.fingerprintCode = fingerprintCode;
        this.redeemCode = redeemCode;
        this.token = token;
        this.tokenType = tokenType;
        this.type = type;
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
