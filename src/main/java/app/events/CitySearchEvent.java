package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CitySearchEvent {
    public Object term;
    public Object latitude;
    public Object longitude;
    public Object radius;
}
