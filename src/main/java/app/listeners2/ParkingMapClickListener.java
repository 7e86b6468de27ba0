/*
 * Dispatches clicks on the cluster map screen to the host ClusterMapActivity, with kind picking
 * one of nine actions. The actions are route options, dialing the selected card's phone,
 * recharge-point details, monthly plans, the help center, address search, a location-gated search
 * reset, clearing the map and a delayed route-mode toggle. Several of them read the activity's
 * selectedCard, which the marker handler sets when a card is tapped.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity;
import br.com.dormerix.zonaazul.activity.SearchAddressActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity;
import br.com.dormerix.zonaazul.model.BusinessCard;
import booking.ui.CommonUtils;
import app.util2.DelayedTasks;

public final class ParkingMapClickListener implements android.view.View.OnClickListener {

	public final ClusterMapActivity host;

	@Override public final void onClick(View v) {
		switch (kind) {
			case 0: {
				final ClusterMapActivity activity = host;
				activity.showMapOptions();
				AnalyticsTracker.getInstance(activity).logSimpleEvent("trace_route_icon");
				break;
			}
			case 1: {
				final ClusterMapActivity activity = host;
				final BusinessCard car = activity.selectedCard;
				// Without a selected card, or when its telephone is null or empty, the click does
				// nothing.
				if (car != null) {
					final String phone = car.getTelephone();
					if (phone != null && !phone.isEmpty()) activity.dialPhone(phone);
				}
				break;
			}
			case 2: {
				final ClusterMapActivity activity = host;
				final Intent intent = new Intent(activity, ElectricRechargingPointsDetailsActivity.class);
				// The details screen gets the currently selected card under the businessCard
				// extra.
				intent.putExtra("businessCard", activity.selectedCard);
				activity.startActivity(intent);
				activity.animateSlideFromRight();
				break;
			}
			case 3: {
				final Bundle params = CommonUtils.createStringBundle("visualization_type", "map");
				final ClusterMapActivity activity = host;
				final AnalyticsTracker tracker = AnalyticsTracker.getInstance(activity);
				tracker.logEvent(params, "view_plans");

				final Intent intent = new Intent(activity, ParkingMonthlySelectPlanActivity.class);
				final BusinessCard car = activity.selectedCard;
				// GARAGE_ID is -1 when no card is selected or it has no id; otherwise the string
				// id is parsed, e.g. "42" gives 42, and a non-numeric id throws
				// NumberFormatException.
				intent.putExtra("GARAGE_ID", Integer.valueOf(car != null && car.getId() != null ? Integer.parseInt(activity.selectedCard.getId()) : -1));

				activity.startActivity(intent);
				activity.animateSlideFromRight();
				break;
			}
			case 4: {
				final ClusterMapActivity activity = host;
				activity.openHelpCenter(activity.subtitle, null);
				break;
			}
			case 5: {
				final ClusterMapActivity activity = host;
				final Intent intent = new Intent(activity, SearchAddressActivity.class);
				intent.putExtra("SEARCH_FROM_EXTRA", activity.defaultTitle);
				// Request code 360 marks this search when its result comes back to the activity.
				activity.startActivityForResult(intent, 360);
				activity.animateSlideFromTop();
				break;
			}
			case 6: {
				final ClusterMapActivity activity = host;
				// The reset runs only when the permission check passes; pinsLoaded and
				// clusterReady are cleared first so onSearchReset(true) starts with pins and
				// clusters marked as not loaded.
				if (activity.checkLocationPermission()) {
					activity.pinsLoaded = false;
					activity.clusterReady = false;
					activity.onSearchReset(true);
				}
				break;
			}
			case 7: {
				final ClusterMapActivity activity = this.host;
				activity.onMapCleared();
				break;
			}
			default: {
				final ClusterMapActivity activity = this.host;
				activity.resetSelection();

				int delay = 0;
				final ConstraintLayout cardContainer = activity.binding.cardContainer;
				// A visible card container delays the route-mode toggle by 1000 ms;
				// a hidden one runs it at once.
				if (cardContainer.getVisibility() == View.VISIBLE) delay = 1000;

				// After the computed delay, a ParkingMapRunnable of kind 1 updates the icon tint
				// and flips routeActive.
				DelayedTasks.postDelayed(activity, new ParkingMapRunnable(activity, 1), delay, false);
				break;
			}
		}
	}

	public final int kind;

	public ParkingMapClickListener(final ClusterMapActivity activity, final int kind) {
		this.kind = kind;
		host = activity;
	}
}
