/*
 * Handles taps and pull-to-refresh on a vehicle taxes dashboard. A refresh calls back into the
 * activity. An item tap casts the item to SubmenuDashboard and branches on its id. Each known id
 * starts a FlowLauncher flow or, for REGULARIZATION, MainActivity, and any other id goes to the
 * activity's handleSubmenuClick. Every named branch except CRLV also logs an analytics event. The
 * listener holds no state besides the activity it acts on.
 */
package app.listeners2

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.analytics.AnalyticsTracker
import app.util2.AppUtils
import app.navigation2.FlowLauncher
import app.listeners.ItemClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.model.SubmenuDashboard

class VehicleTaxesDashboardListener(val activity: VehicleTaxesDashboardActivity) : ItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The refresh passes false to the activity and does nothing else.
     */
    override fun onRefresh() {
        activity.onLocationRefreshed(false)
    }

    override fun onItemClick(view: View, item: Any, position: Int) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // SubmenuDashboard.
        val dashboard = (item as SubmenuDashboard)
        // Inside with(activity), this is the activity, so FlowLauncher, vehicle, startActivity and
        // handleSubmenuClick all resolve against it.
        with(activity) {
            when (dashboard.id) {
                "FINES" -> {
                    // FINES is the only branch that launches with 201. The others pass 0 or -1.
                    FlowLauncher(this, "FINES").launch(201)

                    val bundle = Bundle().apply {
                        putString("event_parameter_1", dashboard.id)
                        // With no vehicle set, the safe call stores null for this parameter
                        // instead of failing.
                        putString("event_parameter_2", vehicle?.registrationPlate)
                        putString("event_parameter_3", "")
                    }
                    AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check")
                }

                "CRLV" -> {
                    FlowLauncher(this, "CRLV_DASHBOARD").launch(0)
                }

                "IPVA" -> {
                    val bundle = Bundle().apply {
                        putString("event_parameter_1", dashboard.id)
                    }
                    AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check")

                    // Unlike FINES and LICENSING, IPVA logs its event before launching the flow,
                    // and it sends only the id.
                    FlowLauncher(this, "IPVA").launch(0)
                }

                "LICENSING" -> {
                    FlowLauncher(this, "LICENSING").launch(0)

                    val bundle = Bundle().apply {
                        putString("event_parameter_1", dashboard.id)
                        putString("event_parameter_2", vehicle?.registrationPlate)
                        putString("event_parameter_3", "")
                    }
                    AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check")
                }

                "FINE_APPEAL" -> {
                    // Only the exact remote value "v2" picks the carousel flow. Any other value
                    // falls back to FINE_APPEAL.
                    val flow = if (AppUtils.getRemoteString("fine_appeal_version") == "v2") "FINE_APPEAL_CAROUSEL" else "FINE_APPEAL"
                    FlowLauncher(this, flow).launch(0)
                    AnalyticsTracker.getInstance(this).logSimpleEvent("fine_appeal_interaction")
                }

                "REGULARIZATION" -> {
                    val intent = Intent(this, MainActivity::class.java)
                    val extras = Bundle()
                    extras.putString("path", "regularization")
                    // The path is nested in its own Bundle under this extra key, not stored as a
                    // top-level extra, so a reader must first get that inner Bundle.
                    intent.putExtra("BUNDLE_EXTRAS_ZUL_PARKING", extras)
                    startActivity(intent)
                    AnalyticsTracker.getInstance(this).logSimpleEvent("start_regularization")
                }

                "CHECKPRICE" -> {
                    val extras = Bundle().apply { putString("TITLE_EXTRA", dashboard.title) }
                    val flowLauncherClass = FlowLauncher(this, "CHECKPRICE")
                    // The tapped entry's title is attached to the launcher as TITLE_EXTRA before
                    // launch(-1) is called.
                    flowLauncherClass.extras = extras
                    flowLauncherClass.launch(-1)
                    AnalyticsTracker.getInstance(this).logSimpleEvent("start_vehicle_consultation_flow")
                }

                else -> handleSubmenuClick(dashboard)
            }
        }
    }
}
