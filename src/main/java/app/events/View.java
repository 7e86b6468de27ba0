package app.events;

/**
 * Request event for a monthly-parking order (ApiEventHandler, GeneralApi.createOrder): plan, place, plate, card and
 * the buyer's contact and address.
 */
public final class View {
    public Object planId;
    public Object placeId;
    public Object plate;
    public Object cardLast4;
    public Object doc;
    public Object phone;
    public String email;
    public Object name;
    public Object price;
    public Object address;
    public Object city;
    public Object country;
    public Object neighbourhood;
    public Object number;
    public Object state;
}
