/*
 * Geocodes an address search result for the search map. Mode 0 writes the street into the address
 * bar and starts a new thread running mode 1. Mode 1 makes the blocking geocode calls and shows
 * the found location on the activity.
 */
package app.listeners2;

import android.location.Address;

import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.model.AddressSearchResult;

/**
 * Modes:
 * <ul>
 * <li><b>0: Show the street and geocode it on a new thread</b></li>
 * <li><b>Other: Geocode the address and show its location</b></li>
 * </ul>
 */
public final class GeocodeRunnable implements Runnable {

    public final int mode;
    public final SearchMapActivity activity;
    public final AddressSearchResult result;

    public GeocodeRunnable(SearchMapActivity activity, AddressSearchResult result, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:
                // The street is converted without a null check, so mode 0 requires a non-null
                // street.
                activity.searchQuery = result.getAddressStreet().toString();

                activity.binding.addressBar.setAddressValue(activity.searchQuery);

                // Geocoding blocks, so it runs on its own thread rather than the one running mode
                // 0.
                final Thread thread = new Thread(new GeocodeRunnable(activity,result, 1));
                thread.start();

                break;

            default:

                try {

                    // The full address is tried first. If nothing is found, the location text is
                    // tried, or failing that the street, so at most two lookups run.
                    Address location = activity.locationManager.geocode(result.getFullAddress().toString());

                    if (location == null) {
                        if (result.getAddressLocation() != null) {
                            location = activity.locationManager.geocode(result.getAddressLocation().toString());
                        } else if (result.getAddressStreet() != null) {
                            location = activity.locationManager.geocode(result.getAddressStreet().toString());
                        }
                    }

                    if (location != null) {
                        // This runs on the worker thread, not the main thread. When no lookup
                        // finds anything, the map is left unchanged.
                        activity.showAddressLocation(location);
                    }

                } catch (Exception ex) {
                    // Any failure, such as a geocoder I/O error, is only printed, and nothing is
                    // shown.
                    ex.printStackTrace();
                }

                break;
        }


    }
}
