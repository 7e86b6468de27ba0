/*
 * Handles the valuation page clicks wired by VehicleModelValueBinder and reaches the activity
 * through that owner. Kind 0 logs a car-valuation "buy" click and kind 1 shows the vehicle list
 * for the activity's userVehicle. Any other kind logs a "change" click, and both events are tagged
 * with logTag.
 */
package app.listeners2;

import android.view.View;

import app.analytics.AnalyticsTracker;
import br.com.dormerix.zonaazul.activity.VehicleModelValueActivity;

public final class VehicleValuationClickListener implements android.view.View.OnClickListener {

	public final VehicleModelValueBinder owner;

	@Override public final void onClick(final View v) {
		switch (kind) {
			case 0: {
				final BaseActivity activity = owner.activity;
				AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "car-valuation", "click", "buy", null, false);
				break;
			}
			case 1: {
				final VehicleModelValueActivity activity = owner.activity;
				activity.vehicleListView.showOn(activity, activity.userVehicle);
				break;
			}
			default: {
				final BaseActivity activity = owner.activity;
				AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "car-valuation", "click", "change", null, false);
				break;
			}
		}
	}

	public final int kind;

	public VehicleValuationClickListener(final VehicleModelValueBinder owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}
}
