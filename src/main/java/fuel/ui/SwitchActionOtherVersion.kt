// App code of another version that R8 merged into fuel.ui.SwitchAction and that nothing creates: second copies of
// lambdas whose members this version's screens don't have (kind 20: InsurerQuoteActivity.handleAction, the screen calls
// onQuoteAction("call_bpo") inline; kind 28: a tag dashboard state with a dashboard field, this version's SessionState
// has none; the default branch: TagRequestActivity.scope and a four-argument HideSheetCoroutine2, the screen hides its
// sheet through ButtonClickHandler). Moved here unchanged (the when branches of SwitchAction.invoke); the file stays
// out of the build.
package fuel.ui

import android.os.Bundle

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity

import br.com.jalravo.ftz.R

import app.analytics.AnalyticsTracker

import app.tag.HideSheetCoroutine2

import app.checkout.model.SessionState
import kotlinx.coroutines.launch

/**
 * Dispatches on kind like a three-field closure, casting target and argument in each branch.
 * Unlike the branches that throw on an unknown kind, every kind other than 20 and 28 takes the
 * else branch here.
 */
class SwitchActionOtherVersion(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            // Runs the action before logging the analytics event, so the event is logged only if
            // the action returns without throwing.
            20 -> {
                val self = this.target as InsurerQuoteActivity
                val params = this.argument as Bundle
                self.handleAction("call_bpo")
                // The Bundle passed in as argument goes to logEvent unchanged, together with a
                // fixed event name.
                AnalyticsTracker.getInstance(self).logEvent(params, "consult_with_specialist")
                Unit
            }

            28 -> {
                val activity = this.target as TagDashboardActivity
                val dashboardState = this.argument as State<*>
                // The screen name is recorded before the state is read, so it is logged even when
                // the SessionState cast throws.
                AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_how_it_works, activity)
                // Throws if the state does not hold a SessionState; a null dashboard falls through
                // to the toll topic.
                val dashboard = (dashboardState.value as SessionState).dashboard
                val tagStatus2: String? = dashboard?.tagStatus
                // Example: tagStatus "SHIPPED" or "DELIVERED" opens the TAG_SHIPPING topic under
                // TAG; any other status, or null, opens TAG_TOLL.
                activity.openHelpCenter(
                    if (tagStatus2 == "DELIVERED" || tagStatus2 == "SHIPPED") "TAG_SHIPPING" else "TAG_TOLL",
                    "TAG",
                )
                Unit
            }

            else -> {
                val target1 = this.target as TagRequestActivity
                val state2 = this.argument as SheetState
                val coroutineScope = target1.scope
                // Hides the sheet in a coroutine on the activity's scope, since the sheet state's
                // hide animation must run suspended.
                coroutineScope.launch(block = HideSheetCoroutine2(state2, target1, null, 0))
                Unit
            }
        }
}
