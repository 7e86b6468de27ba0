/*
 * Handles input on the address search map screen. The action code chosen at construction decides
 * what an item click means: 0 picks a prepared location from the list, and any other code geocodes
 * an address search result after a short delay. Map touches, tab selection changes and keyboard
 * insets are handled the same way for every code.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;
import app.listeners.ItemClickListener;
import app.map.MapTouchListener;
import app.ui.components.SelectionChangeListener;
import app.util2.DelayedTasks;
import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.dormerix.zonaazul.model.PrepareLocation;

public final class SearchMapListener implements ItemClickListener, SelectionChangeListener, MapTouchListener, OnApplyWindowInsetsListener {
    public final int action;
    public final SearchMapActivity activity;

    public SearchMapListener(SearchMapActivity searchMapActivity, final int action) {
        this.action = action;
        this.activity = searchMapActivity;
    }

    @Override
    public void onItemClick(final View view, final Object o, final int n) {
        switch (this.action) {
            default: {
                final AddressSearchResult result = (AddressSearchResult)o;
                this.activity.setSearchActive(false);
                this.activity.binding.loadingView.show();
                // Search is closed and the loader shown first, then the geocode task runs after
                // 300 ms.
                DelayedTasks.postDelayed(this.activity, new GeocodeRunnable(this.activity, result, 0), 300L, false);
                break;
            }
            case 0: {
                final SearchMapActivity activity = this.activity;
                // The current prepared locations are saved before updatePrepareLocation(true) runs
                // with the new selection.
                activity.savedPrepareLocations = activity.prepareLocations;
                activity.selectedPrepareLocation = (PrepareLocation)o;
                activity.updatePrepareLocation(true);
                break;
            }
        }
    }

    @Override
    public void onTouch(final MotionEvent motionEvent) {
        // Stops the container's ancestors from intercepting the gesture, so the map keeps
        // receiving the touch.
        this.activity.binding.mapContainer.requestDisallowInterceptTouchEvent(true);
        final int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Any other action leaves the touched flag as
        // it is.
        if (action != 0) {
            if (action == 1) {
                this.activity.setMapTouched(false);
            }
        }
        else {
            this.activity.binding.mapContainer.requestFocus();
            this.activity.setMapTouched(true);
        }
    }

    @Override
    public void onSelectionChanged(final int selectedIndex) {
        final SearchMapActivity activity = this.activity;
        // Any delayed task pending on the activity's handler is cancelled before the new index is
        // stored.
        DelayedTasks.cancelDelayed(activity.handler);
        activity.selectedIndex = selectedIndex;
        // Index 1 resets locationRequested, marks a location as pending, requests a fresh location
        // and shows the current location view (0 is VISIBLE).
        if (selectedIndex == 1) {
            activity.locationRequested = false;
            activity.hasPendingLocation = true;
            activity.requestLocation();
            activity.mapBinding.currentLocationView.setVisibility(0);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final boolean imeVisible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        final Insets imeInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        final Insets barInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        final SearchMapActivity activity = this.activity;
        activity.binding.keyboardBar.setVisibility(imeVisible ? 0 : 8);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)activity.binding.keyboardBar.getLayoutParams();
        int bottomMargin;
        // The IME bottom inset includes the system bar, so the bar's height is subtracted to place
        // the keyboard bar just above the keyboard. For example, an IME bottom of 900 px with a 48
        // px bar gives a margin of 852 px.
        if (imeVisible) {
            bottomMargin = imeInsets.bottom - barInsets.bottom;
        }
        else {
            bottomMargin = 0;
        }
        layoutParams.bottomMargin = bottomMargin;
        activity.binding.keyboardBar.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        // When shown, the bar slides into place and fades in. When hidden, it slides down by its
        // own height and fades out. Both take 200 ms.
        activity.binding.keyboardBar.animate().translationY(imeVisible ? 0.0f : ((float)activity.binding.keyboardBar.getHeight())).alpha(imeVisible ? 1.0f : 0.0f).setDuration(200L).start();
        return windowInsetsCompat;
    }
}
