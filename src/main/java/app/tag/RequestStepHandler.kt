/*
 * Routes a step string from the tag request flow to the matching activity action and logs an
 * analytics event for it. Kind 0 handles address steps and every other kind handles vehicle steps.
 * Each path either opens a registration screen or confirms the choice and goes back.
 */
package app.tag

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import app.analytics.AnalyticsTracker

/**
 * Handles the address (kind 0) or vehicle (other kinds) step actions of [activity].
 */
class RequestStepHandler(val activity: TagRequestActivity, val kind: Int) : (String?) -> Unit {

    override fun invoke(step: String?) {
        when (kind) {
            0 -> {
                // Any step other than register_address, null included, counts as confirming the
                // address.
                if (step == "register_address") {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("add_new_address")
                    activity.requestType.value = RequestStep.ADDRESS
                    activity.showBottomSheet.value = true
                } else {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("confirm_address")
                    activity.handleBackPress()
                }
            }
            else -> {
                if (step == "register_vehicle") {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("add_new_vehicle")
                    activity.openVehicleRegister()
                } else if (step == "route") {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("confirm_vehicle")
                    activity.handleBackPress()
                }
            }
        }
    }
}
