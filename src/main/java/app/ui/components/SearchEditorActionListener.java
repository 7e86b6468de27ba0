/*
 * Editor-action handler for two search views, chosen by kind: 0 for a SearchMapView and any other
 * value for a SearchTextView. On the IME done action both clear focus from their input. The map
 * variant also stores the typed text as the activity's search query, geocodes it, shows any
 * address found, hides the keyboard and schedules a SearchMapRunnable 300 ms later. The text
 * variant only asks its listener to hide the keyboard. It always returns false, so the action is
 * never reported as consumed.
 */
package app.ui.components;

import android.location.Address;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listeners2.SearchMapRunnable;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.view.SearchMapView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.dormerix.zonaazul.view.TextEditControl;

import java.util.Locale;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final FrameLayout target;

    public SearchEditorActionListener(FrameLayout target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                // target must be a SearchMapView for kind 0 and a SearchTextView otherwise; a
                // mismatch fails at this cast.
                SearchMapView searchMapView = (SearchMapView) this.target;
                TextEditControl textEditControl = searchMapView.inputText;
                // The IME "done" action
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    textEditControl.clearFocus();
                    if (searchMapView.listener != null) {
                        String obj = textEditControl.getText().toString();
                        Locale locale = Locale.getDefault();
                        // The builder starts empty, so the query is the field text unchanged:
                        // typing "abc" gives "abc".
                        StringBuilder sb = new StringBuilder("");
                        sb.append(obj);
                        String query = sb.toString();
                        // The listener must be the SearchMapActivity itself, because the search
                        // state is written straight onto it.
                        SearchMapActivity searchMapActivity = (SearchMapActivity) searchMapView.listener;
                        searchMapActivity.searchQuery = query;
                        // A null address from geocode skips the map update, but the keyboard is
                        // still hidden and the runnable is still scheduled.
                        Address address = searchMapActivity.locationManager.geocode(query);
                        if (address != null) {
                            searchMapActivity.showAddressLocation(address);
                        }
                        searchMapActivity.hideKeyboard();
                        DelayedTasks.postDelayed(searchMapActivity, new SearchMapRunnable(searchMapActivity, 5), 300L, false);
                        break;
                    }
                }
                break;
            default:
                SearchTextView searchTextView = (SearchTextView) this.target;
                TextEditControl textEditControl2 = searchTextView.inputText;
                // In both branches, any action other than done is ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    textEditControl2.clearFocus();
                    if (searchTextView.listener != null) {
                        searchTextView.listener.hideKeyboard();
                    }
                }
                break;
        }
        return false;
    }
}
