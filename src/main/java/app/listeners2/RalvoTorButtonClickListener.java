/*
 * One click listener class serves four controls of RalvoTorActivity, and the variant passed at
 * construction chooses which. Each branch works on the activity's own state: the help center, the
 * vehicle sheet or vehicle registration, the details panel together with its bound expanded flag,
 * or a search screen that receives the current and today's restriction data as extras.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.tasks.DelayedRunnable;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.RalvoTorActivity;
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity;

/**
 * Click handler for the traffic restriction screen; variant 0 help, 1 vehicle selector, 2 details
 * toggle, others open search.
 */
public final class RalvoTorButtonClickListener implements View.OnClickListener {

    public final int variant;
    public final RalvoTorActivity activity;

    public RalvoTorButtonClickListener(RalvoTorActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = RalvoTorActivity.DEFAULT;
                activity.openHelpCenter("TRAFFIC_RESTRICTION", null);
                return;

            case 1:
                int i2 = RalvoTorActivity.DEFAULT;
                // With no current vehicle, registration is opened instead of the selector.
                if (activity.currentVehicle != null) {
                    activity.vehicleSheet.show();
                    // The car-selector event is logged only when the sheet is shown, not when
                    // registration is opened instead.
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "", "click", "car-selector", null, false);
                } else {
                    activity.openVehicleRegister();
                }
                return;

            case 2:
                // Toggle the details panel
                activity.binding.detailsView.setVisibility(activity.binding.detailsView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // The new state is read back after toggling.
                boolean z = activity.binding.detailsView.getVisibility() == View.VISIBLE;
                // The binding's expanded flag follows the panel's real visibility, so views bound
                // to it stay in step with the toggle.
                activity.binding.setExpanded(z);
                // Expanding waits 100 ms and collapsing 300 ms before the follow-up task.
                DelayedTasks.postDelayed(activity, new DelayedRunnable(activity, z, 4), z ? 100L : 300L, false);
                return;

            default:
                int i3 = RalvoTorActivity.DEFAULT;
                // Both extras are read from activity fields at click time, so the search screen
                // gets whatever values they hold then, null included.
                activity.startActivity(new Intent(activity, RalvoTorSearchActivity.class).putExtra("currentStatus", activity.restrictionStatus).putExtra("ralvoTorToday", activity.todayRestriction));
                activity.applyOpenTransition();
                return;
        }
    }
}
