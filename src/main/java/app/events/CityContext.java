/*
 * Immutable pair of two strings, either possibly null; CityFailureEvent accepts only this class as
 * its request.
 */
package app.events;

/**
 * Request for the detail of one city: first is the city id, second its city code. The reply is a
 * CityEvent or a CityFailureEvent for this same object.
 */
public final class CityContext {

    public final String first;
    public final String second;

    public CityContext(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
