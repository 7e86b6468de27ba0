/*
 * Handles taps on the welcome screen, choosing what to do from the action fixed for each instance.
 * Action 0 either switches to the light theme or opens a web page, depending on a flag. Action 1
 * toggles the details view. Action 2 fades out part of the screen and schedules a WelcomeTask when
 * the dashboard is enabled, and otherwise opens the dashboard. Any other action clears the
 * tracking preference and opens the dashboard.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.analytics.AnalyticsTracker
import app.animation.ViewFader
import app.databinding.AppFlags
import app.util2.AppUtils
import app.util2.DelayedTasks
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.jalravo.ftz.R

class WelcomeClickListener(
    val activity: WelcomeActivity,
    val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // help
                if(AppFlags.DEFAULT_FLAG.get()) {
                    // force light theme
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    // The URL comes from the remote string "welcome_about_url", and the screen
                    // name is passed for tracking.
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("title", activity.getString(R.string.global_learn_more))
                    intent.putExtra("EXTRA_TRACKING_SCREEN_NAME", "Welcome - Help")
                    intent.putExtra("url", AppUtils.getRemoteString("welcome_about_url"))
                    activity.startActivity(intent)

                    AnalyticsTracker.getInstance(activity).trackEvent("Welcome", "Click", "help", "")
                }
            }
            1 -> {
                // toggle details
                val showDetails = activity.binding.detailsView.visibility == View.VISIBLE

                // showDetails records whether the details were visible before the tap. A visible
                // view becomes GONE and the button is deactivated; a hidden view becomes VISIBLE
                // and the button is activated.
                activity.binding.detailsView.visibility = if(showDetails) View.GONE else View.VISIBLE
                activity.binding.toggleButton.isActivated = !showDetails
            }
            2 -> {
                if(activity.binding.dashboardEnabled) {

                    // When recyclerView is null the dashboard container fades; otherwise the top
                    // container fades, with the last flag set to true.
                    if(activity.recyclerView == null) {
                        ViewFader.fadeView(activity.binding.dashboardContainer, false, false)
                    } else {
                        ViewFader.fadeView(activity.binding.topContainer, false, true)
                    }

                    // WelcomeTask with action 2 is posted 300 ms later, giving the fade time to
                    // run first.
                    DelayedTasks.postDelayed(activity, WelcomeTask(activity, 2), 300, false)

                } else {
                    // The tracking preference is written as null before the dashboard opens, the
                    // same as in the fallback branch.
                    app.util2.AppUtils.putPrefString(activity, "PREFS_UTILS", "DASHBOARD_ID_TRACKING", null)
                    activity.openDashboard()
                }
            }
            else -> {
                // Any action not matched above lands here.
                app.util2.AppUtils.putPrefString(activity, "PREFS_UTILS", "DASHBOARD_ID_TRACKING", null)

                // continue to main activity
                activity.openDashboard()
            }
        }
    }
}
