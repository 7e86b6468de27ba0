/*
 * Runs deferred steps on the map search screen by a fixed index, mostly toggling the visibility of
 * search, the address list, the map controls and the guide. The default step reads the map camera
 * target and reverse geocodes it. When a pending location was flagged and an address was found,
 * that step fills the address bar, stores the point as searchLocation and, if an address is
 * required, searches there. That step clears locationRequested in every case.
 */
package app.listeners2;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.view.inputmethod.InputMethodManager;

import br.com.dormerix.zonaazul.activity.SearchMapActivity;

/**
 * Deferred tasks of {@link SearchMapActivity}, selected by index.
 */
public final class SearchMapRunnable implements Runnable {
    public final int index;
    public final SearchMapActivity activity;

    public SearchMapRunnable(SearchMapActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.index;
        SearchMapActivity searchMapActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SearchMapActivity.NO_RESULT;
                searchMapActivity.setSearchActive(false);
                return;
            case 1:
                int i4 = SearchMapActivity.NO_RESULT;
                searchMapActivity.animateSearchBarOffset(false);
                return;
            case 2:
                int i5 = SearchMapActivity.NO_RESULT;
                searchMapActivity.setSearchActive(false);
                // The results are emptied and search is turned off before the soft keyboard is
                // requested for the address bar's input.
                searchMapActivity.searchResultsAdapter.setItems(null);
                ((InputMethodManager) searchMapActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchMapActivity.mapBinding.addressBar.getInputText(), InputMethodManager.SHOW_IMPLICIT);
                return;
            case 3:
                searchMapActivity.searchResultsAdapter.setItems(null);
                searchMapActivity.setAddressListVisible(true);
                return;
            case 4:
                int i3 = SearchMapActivity.NO_RESULT;
                searchMapActivity.setAddressListVisible(true);
                searchMapActivity.setMapControlsVisible(false);
                return;
            case 5:
                int i6 = SearchMapActivity.NO_RESULT;
                searchMapActivity.setAddressListVisible(true);
                searchMapActivity.setMapControlsVisible(false);
                return;
            case 6:
                // The guide overlay (a plain view here) comes back to its resting state: shown again.
                searchMapActivity.mapBinding.guideView.setVisibility(android.view.View.VISIBLE);
                return;
            default:
                // The keyboard is hidden only when no location request is in flight and an address
                // is required.
                if (!searchMapActivity.locationRequested && searchMapActivity.addressRequired) {
                    searchMapActivity.hideKeyboard();
                }

                double latitude = searchMapActivity.googleMap.getCameraPosition().target.latitude;
                double longitude = searchMapActivity.googleMap.getCameraPosition().target.longitude;

                // Both coordinates come from the camera target. A null address skips the update
                // below but still clears locationRequested.
                Address address = searchMapActivity.locationManager.reverseGeocode(latitude, longitude);

                Location location = new Location("");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                // Accuracy is the pending accuracy only when a location was requested and one is
                // stored; otherwise it is 1 metre.
                location.setAccuracy(searchMapActivity.locationRequested && searchMapActivity.pendingAccuracy != null ? searchMapActivity.pendingAccuracy : 1f);// m

                if (address != null && searchMapActivity.hasPendingLocation) {
                    String addressLabel = address.getAddressLine(0);
                    if (addressLabel != null) {
                        // Only the text before the first hyphen is kept. For example, "Rua A, 10 -
                        // Centro" gives "Rua A, 10 " with its trailing space.
                        addressLabel = addressLabel.split("-")[0];
                    }

                    searchMapActivity.mapBinding.addressBar.setAddressValue(addressLabel);
                    searchMapActivity.setSearchActive(false);
                    searchMapActivity.searchResultsAdapter.setItems(null);

                    searchMapActivity.searchLocation = location;

                    // The search at this location runs only when an address is required. The
                    // pending flag is cleared either way, so a later run skips this block.
                    if (searchMapActivity.addressRequired) {
                        searchMapActivity.searchAtCurrentLocation();
                    }

                    searchMapActivity.hasPendingLocation = false;
                }

                searchMapActivity.locationRequested = false;
                return;
        }
    }
}
