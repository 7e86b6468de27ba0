/*
 * Click handler for SearchMapActivity with four actions chosen by variant. Variant 0 turns search
 * mode off. Variant 1 either resets the address input or finishes the screen. Variant 2 searches
 * at the current map location. Any other value requests the location with true.
 */
package app.listeners2;

import android.view.View;

import app.ui.components.SearchMapListener;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.view.SearchMapView;
import br.com.dormerix.zonaazul.view.TextEditControl;

public final class SearchMapClickListener implements View.OnClickListener {

    public final int variant;
    public final SearchMapActivity activity;

    public SearchMapClickListener(SearchMapActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                int i = SearchMapActivity.NO_RESULT;
                activity.setSearchActive(false);
                return;
            case 1:
                // When an address is required the input is reset and focused, the keyboard hidden,
                // and a task queued after 300 ms; otherwise the screen finishes with a false
                // result.
                if (activity.addressRequired) {
                    SearchMapView searchMapView = activity.binding.searchMapView;
                    TextEditControl searchInput = searchMapView.inputText;
                    searchInput.setText("");
                    searchInput.requestFocus();
                    // The map view's listener is cast to SearchMapActivity, so it must be that
                    // activity. With no listener set, this step is skipped and the rest still
                    // runs.
                    SearchMapListener listener = searchMapView.listener;
                    if (listener != null) {
                        SearchMapActivity listenerActivity = (SearchMapActivity) listener;
                        listenerActivity.runOnUiThread(new SearchMapRunnable(listenerActivity, 2));
                    }
                    activity.hideKeyboard();
                    // Unlike the listener task above, which is queued right away, this task waits
                    // 300 ms before it runs.
                    DelayedTasks.postDelayed(activity, new SearchMapRunnable(activity, 4), 300L, false);
                    return;
                }
                activity.finishWithResult(false);
                return;
            case 2:
                // The button is hidden before the search so it cannot be pressed
                // twice.
                activity.binding.searchHereButton.setVisibility(View.GONE);
                // The keyboard is hidden only when an address is required, the same condition
                // variant 1 checks.
                if (activity.addressRequired) {
                    activity.hideKeyboard();
                }
                activity.searchAtCurrentLocation();
                return;
            default:
                int i2 = SearchMapActivity.NO_RESULT;
                // Every variant other than 0, 1 and 2 ends up here, so an unexpected value
                // requests the location instead of failing.
                activity.requestLocationIfNeeded(true);
                return;
        }
    }
}
