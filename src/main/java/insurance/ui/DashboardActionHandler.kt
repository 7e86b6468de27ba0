/*
 * Dispatches one callback value to one of five dashboard reactions, picked by the index fixed at
 * construction. Each instance serves one slot, and the caller must pass the type that slot casts
 * to, or the cast throws. Vehicle selection updates the view model and stores the id in
 * preferences. The other slots start a search, route a named action, or open assistance screens,
 * each followed by the slide animation.
 */
package insurance.ui

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.compose.util.ComposeHelpers
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.model.Vehicle
import kotlinx.coroutines.flow.update

class DashboardActionHandler(val index: Int, val activity: InsurerDashboardActivity) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null vehicle is allowed; the comparison is by id, so null when nothing is
                // selected counts as no change.
                val vehicle = value as Vehicle?
                val vm = activity.viewModel
                // Only react when a different vehicle was picked
                if (vm.vehicle?.id != vehicle?.id) {
                    vm.vehicle = vehicle
                    vm.uiState.update { it.copy(vehicle = vehicle) }
                    // Validation gets the loading flag as it was before the flag is cleared, so
                    // swapping these two lines would always pass false.
                    vm.launchValidation(vm.isLoading.value)
                    vm.isLoading.value = false
                }
                // Runs on every call, even when the pick matched the current vehicle.
                AppUtils.putPrefLong(activity, "VEHICLE_SELECTED_ID", vehicle?.id)
            }

            1 -> {
                activity.launchModelSearch(value as String)
            }

            2 -> {
                val action = value as String?
                when (action) {
                    "QUOTATION" -> activity.openNewQuotation()
                    "NEW_USER_INSURER" -> {
                        val extra =
                            Bundle().apply { putString("journey_version", activity.journeyVersion ?: "") }
                        AnalyticsTracker.getInstance(activity)
                            .logEvent(extra, "already_has_insurance")
                        val it = Intent(activity, InsurerFormActivity::class.java)
                        it.putExtra("REQUEST_CODE", 130)
                        activity.activityLauncher.launch(it)
                        activity.animateSlideFromRight()
                    }

                    "HAS_INSURER_POLICY" -> activity.openSavedInsurers()
                }
                // Logged for every action string, including unknown ones, which otherwise do
                // nothing.
                ComposeHelpers.logInfoConcat("action: ", action, "CONTENT>>")
            }

            3 -> {
                val packageId = value as Long?
                val intent = Intent(activity, AssistanceCheckoutActivity::class.java)
                intent.putExtra("REQUEST_CODE", 321)
                intent.putExtra("packageId", packageId)
                activity.activityLauncher.launch(intent)
                activity.animateSlideFromRight()
            }

            else -> {
                // Reached by any index other than 0 to 3, negatives included.
                val registrationPlate = value as String?
                val intent = Intent(activity, HiredAssistanceActivity::class.java)
                intent.putExtra("registrationPlate", registrationPlate)
                activity.startActivity(intent)
                activity.animateSlideFromRight()
            }
        }
    }
}
