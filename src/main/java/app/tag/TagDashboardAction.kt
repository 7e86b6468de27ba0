/*
 * Carries out one of the tag dashboard's actions, chosen by the index fixed at construction. Index
 * 0 returns a ViewModelFactory and 1 navigates back. Index 3 opens a web view with the remotely
 * configured "tag_about_url" under the localized how-it-works title. Index 2 and every other index
 * reload vehicles in the legacy bottom sheet, and all branches except 0 return Unit.
 */
package app.tag

import app.analytics.AnalyticsTracker
import app.factory.ViewModelFactory
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity

internal class TagDashboardAction(
    private val activity: TagDashboardActivity,
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                TagDashboardActivity.defaultCode
                return ViewModelFactory(activity, 11)
            }
            1 -> {
                TagDashboardActivity.defaultCode
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> activity.vehicleBottomSheetLegacy.loadVehicles()
            3 -> {
                TagDashboardActivity.defaultCode
                val text = AnalyticsTracker.text(null, br.com.jalravo.ftz.R.string.screen_toll_tag_how_it_works, activity)
                activity.openWebView(null, AppUtils.getRemoteString("tag_about_url"), text, null, true)
            }
            else -> activity.vehicleBottomSheetLegacy.loadVehicles()
        }
        return Unit
    }
}
