/*
 * Handles taps in the address-search list and hands the chosen address back through
 * SearchAddressActivity.returnSelectedAddress. A result row passes its full address text with its
 * geocoded value. The header instead reverse-geocodes the last known location, and shows a toast
 * when there is none. When the search was opened from the toll flow, a header tap is also logged
 * as an analytics event under a start- or end-location screen name.
 */
package app.listeners2;

import android.location.Location;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.analytics.AnalyticsTracker;
import br.com.dormerix.zonaazul.activity.SearchAddressActivity;
import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.jalravo.ftz.R;

import app.listeners.ItemClickListener;
import app.listeners.OnSelectionResetListener;

public final class SearchAddressListener implements ItemClickListener, OnSelectionResetListener {
  public final SearchAddressActivity activity;

  public SearchAddressListener(SearchAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    AddressSearchResult result = (AddressSearchResult) item;
    int default_value = SearchAddressActivity.DEFAULT_VALUE;
    String name = result.fullAddress.toString();
    activity.returnSelectedAddress(name, activity.locationManager.geocode(name), false);
  }

  @Override
  public void onHeaderClick() {
    SearchAddressActivity activity = this.activity;
    Location location = activity.locationManager.lastLocation;
    if (location != null) {
      activity.returnSelectedAddress(null, activity.locationManager.reverseGeocode(location.getLatitude(), location.getLongitude()), true);
    } else {
      Toast.makeText(activity, R.string.location_not_found, Toast.LENGTH_LONG).show();
    }
    // Route position 0 is logged as the start location; every other position is logged as the end
    // location.
    if (activity.searchFrom != null && activity.searchFrom.equals("TOLL")) {
      @StringRes int screenName;
      if (activity.routePosition == 0) {
        screenName = R.string.screen_toll_start_location;
      } else {
        screenName = R.string.screen_toll_end_location;
      }
      AnalyticsTracker.getInstance(activity).trackEvent(AnalyticsTracker.getScreenName(null, screenName, activity), "toll", "click", "your-place", null, false);
    }
  }
}
