/*
 * Handles user actions on the toll planner screen: address rows, the add-destination footer and
 * the vehicle-axle selector. Tapping a row's remove control deletes that stop, and tapping
 * elsewhere in a row opens SearchAddressActivity for that route position. The footer appends an
 * empty stop, and axle selection stores the choice and updates its label and icon. Every action
 * logs a toll analytics event, and each list change refreshes the adapter and then the activity's
 * buttons.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;

import app.analytics.AnalyticsTracker;
import app.listeners.HeaderItem;
import app.listeners.ItemClickListener;
import app.listeners.ItemLongClickListener;
import app.ui.components.ItemSelectionListener;
import br.com.dormerix.zonaazul.activity.SearchAddressActivity;
import br.com.dormerix.zonaazul.activity.TollPlannerActivity;
import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.dormerix.zonaazul.model.VehicleAxis;
import br.com.jalravo.ftz.R;

public final class TollPlannerListener implements ItemClickListener, ItemLongClickListener, ItemSelectionListener {
  public final TollPlannerActivity activity;

  public TollPlannerListener(TollPlannerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, Object object, int position) {
    AddressSearchResult result = (AddressSearchResult) object;
    int initialIndex = TollPlannerActivity.initialIndex;
    // The same click callback serves the row and its remove button, and the clicked view's id
    // tells them apart.
    if (view.getId() == R.id.remove) {
      TollPlannerActivity activity = this.activity;
      AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "toll", "click", "close-destination", null, false);
      activity.addressList.remove(position);
      activity.addressAdapter.notifyDataSetChanged();
      activity.updateButtons();
      return;
    }
    TollPlannerActivity activity = this.activity;
    String action;
    // Position 0 is logged as the start location and any later position as an end location. The
    // position is also sent as ROUTE_POSITION_EXTRA, so the search screen can tell the start from
    // the end.
    if (position == 0) {
      action = "start-location";
    } else {
      action = "end-location";
    }
    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "toll", "click", action, null, false);
    Intent intent = new Intent(activity, SearchAddressActivity.class);
    intent.putExtra("SEARCH_FROM_EXTRA", "TOLL");
    intent.putExtra("ROUTE_POSITION_EXTRA", position);
    activity.startActivityForResult(intent, 360);
    activity.updateButtons();
  }

  @Override
  public void onFooterClick(View view, HeaderItem item, int position) {
    int initialIndex = TollPlannerActivity.initialIndex;
    TollPlannerActivity activity = this.activity;
    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "toll", "click", "add-destination", null, false);
    // A null entry is added as the new, still empty stop.
    activity.addressList.add(null);
    activity.addressAdapter.notifyDataSetChanged();
    activity.updateButtons();
  }

  @Override
  public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
    @DrawableRes int drawable;
    VehicleAxis axis = (VehicleAxis) comparable;
    TollPlannerActivity activity = this.activity;
    activity.selectedAxis = axis;
    String action;
    int axis2 = axis.getAxls();
    // An axle count of 2 maps to no-trailer, 3 to one-axles and 4 to two-axles, each with its own
    // icon. Any other count logs an empty action and passes drawable id 0.
    if (axis2 == 2) {
      action = "no-trailer";
      drawable = R.drawable.ic_toll_no_axis_big;
    } else if (axis2 == 3) {
      action = "one-axles";
      drawable = R.drawable.ic_toll_1_axis_big;
    } else if (axis2 == 4) {
      action = "two-axles";
      drawable = R.drawable.ic_toll_2_axis_big;
    } else {
      action = "";
      drawable = 0;
    }
    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "toll", "click", action, null, false);
    activity.binding.axisLabel.setText(activity.selectedAxis.getLabel().toUpperCase());
    activity.binding.axisIcon.setImageDrawable(activity.getDrawable(drawable));
  }
}
