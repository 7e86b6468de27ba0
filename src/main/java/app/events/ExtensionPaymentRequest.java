package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ExtensionPaymentRequest {
    public Long activationId;
    public Object fingerprintCode;
    public Object vehicleId;
    public Object plate;
    public Object product;
    public Object startDate;
    public Object endDate;
    public Object city;
    public Object state;
    public Object zipCode;
    public Object amount;
    public Object country;
    public Object cardName;
    public Object cardBrand;
    public Object cardNumber;
    public Object cardExpiry;
    public Object cardCvv;
    public Object cardHolder;
    public Object document;
    public Object extensionId;
}
