/*
 * Lets one LocationResultListener class serve five screens: the constructor keeps a target and a
 * kind, and each callback switches on kind, casts target to that screen's type and calls its
 * handler. A target that does not match its kind fails with ClassCastException only when a
 * callback arrives, not at construction.
 */
package app.factory;

import android.location.Location;

import org.greenrobot.eventbus.EventBus;

import app.listeners2.BaseMainActivity;
import app.location.LocationResultListener;
import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.activity.RalvoTorActivity;
import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity;
import location.LocationReceivedEvent;

/**
 * Hands a location.Geocoder result to the screen that asked; kind picks the screen:
 * 1 home (city lookup by location), 2 product list (bus event), 3 address search map (camera),
 * 4 traffic restriction (status refresh), 5 booking local search (search near the fix).
 */
public final class LocationCallbackAdapter implements LocationResultListener {

    public final Object target;
    public final int kind;

    public LocationCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLocationReceived(Location location) {
        switch (kind) {
            case 1: {
                BaseMainActivity activity = (BaseMainActivity) target;
                activity.lastLocation = location;
                activity.requestCityByLocation();
                break;
            }
            case 2:
                // On success kind 2 never touches target and reaches subscribers through the
                // default EventBus; target is cast only on error.
                EventBus.getDefault().post(new LocationReceivedEvent(location));
                break;
            case 3:
                ((SearchMapActivity) target).moveCameraTo(location);
                break;
            // Kind 4 ignores the location and passes true on both success and error.
            case 4:
                ((RalvoTorActivity) target).onLocationRefreshed(true);
                break;
            // Any kind other than 1 to 4 falls here and is treated as the booking screen, so an
            // unexpected kind throws unless target is a BookingSearchLocalActivity.
            default: {
                BookingSearchLocalActivity activity = (BookingSearchLocalActivity) target;
                // The location is set before initSearchState runs; the error path calls
                // initSearchState without setting one.
                activity.setLastLocation(location);
                activity.initSearchState();
                break;
            }
        }
    }

    @Override
    public void onLocationError(String message) {
        switch (kind) {
            case 1:
                // The city lookup still runs, with null coordinates.
                ((BaseMainActivity) target).requestCityByLocation();
                break;
            case 2:
                ((ProductListActivity) target).updateContent();
                break;
            case 3:
                ((SearchMapActivity) target).setSearchResultsVisible(true);
                break;
            case 4:
                ((RalvoTorActivity) target).onLocationRefreshed(true);
                break;
            default:
                ((BookingSearchLocalActivity) target).initSearchState();
                break;
        }
    }
}
