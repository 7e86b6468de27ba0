package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ActivationCreateEvent {
    public Object startDate;
    public Long activationId;
    public Double latitude;
    public Double longitude;
    public String placeName;
    public Integer count;
    public Long vehicleId;
    public Long locationId;
    public String city;
    public Object product;
    public Float radius;
    public String plate;
    public String model;
    public Boolean autoRenew;
    public String cardName;
    public String cardNumber;
    public String cardExpiry;
    public String cardCvv;
    public String cardHolder;
    public Object country;
    public String state;
    public String district;
    public String complement;
    public String reference;
    public String note;
    public String zipCode;
    public String extra;
    public Long ownerId;
}
