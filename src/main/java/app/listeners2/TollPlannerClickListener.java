/*
 * Handles clicks on the toll planner screen, chosen by the action code given at construction. Code
 * 0 opens the toll help center, 1 logs an event and shows the axle picker, 2 swaps the first two
 * addresses, and any other code requests a toll calculation. The calculation takes the first and
 * last entries of addressList as origin and destination and joins the entries between them as
 * waypoints. It then posts the request on the default EventBus.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.TollPlannerActivity;
import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;
import app.events.PlateData;

import java.util.List;

public final class TollPlannerClickListener implements View.OnClickListener {
    public final int action;
    public final TollPlannerActivity activity;

    public TollPlannerClickListener(TollPlannerActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TollPlannerActivity tollPlannerActivity = this.activity;
        switch (action) {
            case 0: {
                int index = TollPlannerActivity.initialIndex;
                tollPlannerActivity.openHelpCenter("TOLL", "TOLL");
                tollPlannerActivity.applyOpenTransition();
                return;
            }
            case 1: {
                int index = TollPlannerActivity.initialIndex;
                AnalyticsTracker.getInstance(tollPlannerActivity).trackEvent(tollPlannerActivity.logTag, "toll", "click", "trailer-selection", null, false);
                tollPlannerActivity.axisPicker.showOn(tollPlannerActivity, tollPlannerActivity.selectedAxis);
                return;
            }
            case 2:
                // addressList must hold at least two entries here. The swap runs when either entry
                // is set, so an origin A with an empty destination becomes an empty origin with
                // destination A; only when both are null does nothing change.
                AddressSearchResult addressSearchResult = (AddressSearchResult) tollPlannerActivity.addressList.get(0);
                AddressSearchResult addressSearchResult2 = (AddressSearchResult) tollPlannerActivity.addressList.get(1);
                if (addressSearchResult != null || addressSearchResult2 != null) {
                    tollPlannerActivity.addressList.set(0, addressSearchResult2);
                    tollPlannerActivity.addressList.set(1, addressSearchResult);
                    // Only positions 0 and 1 are rebound, since no other rows changed.
                    tollPlannerActivity.addressAdapter.notifyItemRangeChanged(0, 2);
                    return;
                }
                return;
            default: {
                int index = TollPlannerActivity.initialIndex;
                AnalyticsTracker.getInstance(tollPlannerActivity).logSimpleEvent("calculate_toll");
                AnalyticsTracker.getInstance(tollPlannerActivity).trackEvent(tollPlannerActivity.logTag, "toll", "click", "calculate", null, false);
                AddressSearchResult addressSearchResult3 = (AddressSearchResult) tollPlannerActivity.addressList.get(0);
                List addresses = tollPlannerActivity.addressList;
                AddressSearchResult addressSearchResult4 = (AddressSearchResult) addresses.get(addresses.size() - 1);
                // Nothing is sent unless both the first and the last address are set. With a
                // single-entry list, both refer to that same entry.
                if (addressSearchResult3 != null && addressSearchResult4 != null) {
                    tollPlannerActivity.binding.calculateButton.showProgress();
                    tollPlannerActivity.logTag = AnalyticsTracker.getScreenName((String) null, R.string.screen_toll_calculator, tollPlannerActivity);
                    AnalyticsTracker.getInstance(tollPlannerActivity).trackScreen(tollPlannerActivity, tollPlannerActivity.logTag);
                    AnalyticsTracker.getInstance(tollPlannerActivity).logSimpleEvent("calculate_toll");
                    String waypoints = null;
                    // Waypoints exist only with more than two entries. The loop covers indices 1
                    // to size minus 2, skips entries with no full address and joins the rest with
                    // a pipe, so entries [A, B, null, C, D] give B|C. If every middle entry is
                    // skipped, waypoints stays null.
                    if (tollPlannerActivity.addressList.size() > 2) {
                        StringBuilder builder = null;
                        for (int position = 1; position < tollPlannerActivity.addressList.size() - 1; position++) {
                            String waypoint = null;
                            if (!(tollPlannerActivity.addressList.get(position) == null || ((AddressSearchResult) tollPlannerActivity.addressList.get(position)).getFullAddress() == null)) {
                                waypoint = ((AddressSearchResult) tollPlannerActivity.addressList.get(position)).getFullAddress().toString();
                            }
                            if (waypoint != null) {
                                if (builder == null) {
                                    builder = new StringBuilder(waypoint);
                                } else {
                                    builder.append("|");
                                    builder.append(waypoint);
                                }
                            }
                        }
                        waypoints = builder != null ? builder.toString() : waypoints;
                    }
                    String origin = addressSearchResult3.fullAddress.toString();
                    String destination = addressSearchResult4.fullAddress.toString();
                    Integer axles = tollPlannerActivity.selectedAxis.getAxls();
                    // The request is carried in a PlateData: plate holds the origin, model the
                    // destination, color the waypoints and year the axle count. It is kept in
                    // requestId before being posted.
                    PlateData plateData = new PlateData();
                    plateData.plate = origin;
                    plateData.model = destination;
                    plateData.color = waypoints;
                    plateData.year = axles;
                    tollPlannerActivity.requestId = plateData;
                    org.greenrobot.eventbus.EventBus.getDefault().post(tollPlannerActivity.requestId);
                    return;
                }
                return;
            }
        }
    }
}
