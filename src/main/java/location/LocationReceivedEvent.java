/*
 * Wraps one Location fix in an event object; the constructor stores it unchecked in a final field,
 * so a null fix passes through.
 */
package location;

import android.location.Location;

/**
 * A location fix handed to the screens listening on the bus (product list, activation map).
 */
public final class LocationReceivedEvent {

    public final Location location;

    public LocationReceivedEvent(Location location) {
        this.location = location;
    }
}
