/*
 * Implements the search callbacks for an address search screen by reaching straight into the
 * activity's fields. A query is saved as pending and a loading view is shown, then a background
 * thread geocodes the query and posts the results on the EventBus for whichever subscriber handles
 * GeocodeEvent.
 */
package screens;

import android.content.Context;
import android.location.Address;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.ui.components.StatementCallbacks;
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity;
import br.com.dormerix.zonaazul.model.AddressSearchResult;
import geocoding.GeocodeEvent;

/**
 * The search bar of the traffic restriction search (RalvoTorSearchActivity, kind 1): the typed text is looked up
 * in the city's area off the main thread and the places found come back as a GeocodeEvent.
 */
public final class DismissListener implements StatementCallbacks {
    public final RalvoTorSearchActivity activity;
    public final int kind;

    public DismissListener(RalvoTorSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void setSearchText(String query) {
        activity.pendingSearch = query;
        activity.binding.loadingView.show();
        // Each query starts its own thread, so the geocoder lookup stays off the main thread; the
        // loading view is not hidden here.
        new Thread(() -> {
            ArrayList<AddressSearchResult> results = new ArrayList<>();
            for (Address address : activity.locationClient.findPlaces(query, true)) {
                // A place with no thoroughfare falls back to its feature name as the street.
                String street = address.getThoroughfare() != null ? address.getThoroughfare() : address.getFeatureName();
                // The id is always empty, and the region reads "sub-admin area, admin area"; a
                // missing part prints as "null" through string concatenation.
                results.add(new AddressSearchResult("", address.getAddressLine(0), street,
                        address.getSubAdminArea() + ", " + address.getAdminArea(), address.getSubAdminArea(),
                        address.getAdminArea(), address.getCountryName()));
            }
            EventBus.getDefault().post(new GeocodeEvent(results));
        }).start();
    }

    @Override
    public void focusInput() {
        activity.binding.searchInput.getInputText().requestFocus();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so the keyboard goes away whichever view in the
        // window has focus.
        imm.hideSoftInputFromWindow(activity.binding.getRoot().getWindowToken(), 0);
    }
}
