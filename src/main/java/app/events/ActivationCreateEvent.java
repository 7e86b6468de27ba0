package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ActivationCreateEvent {
    public Object startDate;
    public Object activationId;
    public Object latitude;
    public Object longitude;
    public Object placeName;
    public Object count;
    public Object vehicleId;
    public Object locationId;
    public Object city;
    public Object product;
    public Object radius;
    public Object plate;
    public Object model;
    public Object autoRenew;
    public Object cardName;
    public Object cardNumber;
    public Object cardExpiry;
    public Object cardCvv;
    public Object cardHolder;
    public Object country;
    public Object state;
    public Object district;
    public Object complement;
    public Object reference;
    public Object note;
    public Object zipCode;
    public Object extra;
    public Object ownerId;
}
