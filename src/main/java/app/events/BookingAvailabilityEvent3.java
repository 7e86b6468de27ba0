package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class BookingAvailabilityEvent3 {
    public Object result;
    public Object request;
    public Object discountExpired;
}
