/*
 * One handler type serves every search-map callback, and kind only steers onItemClick; the touch,
 * click and insets callbacks do the same thing whatever kind is. Each callback works directly on
 * the activity's public fields and methods, so the handler keeps no state beyond the activity and
 * kind.
 */
package ui;

import android.location.Address;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.listeners.ItemClickListener;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.model.PrepareLocation;
import components.MapCallback;

/**
 * The search map's list, map and window callbacks (SearchMapActivity), by kind: 0 a nearby prepare location
 * tapped (chosen: the screen returns it), 1 a search result tapped (the map moves there), 2 a touch on the map
 * (hides the keyboard), 3 a tap on the map (closes the search), 4 the window insets (the content keeps clear of
 * the navigation bar and the keyboard).
 */
public final class SearchMapHandler implements ItemClickListener, MapCallback, GoogleMap.OnMapClickListener,
        OnApplyWindowInsetsListener {
    public final SearchMapActivity activity;
    public final int kind;

    public SearchMapHandler(SearchMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Any kind other than 0 is treated as a search result, so its item has to be an Address or
        // the cast throws.
        if (kind == 0) {
            activity.selectedIndex = position;
            activity.selectedPrepareLocation = (PrepareLocation) item;
            // The current list is stored as the saved one before the screen finishes with its
            // result.
            activity.savedPrepareLocations = activity.prepareLocations;
            activity.finishWithResult(true);
        } else {
            Address address = (Address) item;
            activity.hideKeyboard();
            activity.binding.searchBar.setAddressValue(address.getAddressLine(0));
            // Setting a null list empties the result rows before search is turned off and the map
            // moves.
            activity.searchResultsAdapter.setItems(null);
            activity.setSearchActive(false);
            activity.showAddressLocation(address);
        }
    }

    @Override
    public void onMapTouch(MotionEvent event) {
        // Only the first finger down hides the keyboard, not every move of a drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) activity.hideKeyboard();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.hideKeyboard();
        activity.setSearchActive(false);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        // The bottom padding is the larger of the keyboard and navigation bar heights. For
        // example, keyboard 0 and bar 48 give 48, and keyboard 300 gives 300. The insets are
        // returned unconsumed.
        view.setPadding(0, 0, 0, Math.max(keyboard, AppUtils.getNavigationBarHeight(activity)));
        return insets;
    }
}
