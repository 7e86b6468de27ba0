/*
 * Runs the plan selection screen's actions by index: 0 goes back, 1 opens the help center, and any
 * other index moves on to vehicle selection. For that step, vehicleSelection matches the plan
 * whose planId equals the activity's pendingGarageId. It packs the garage, plans, billing data,
 * address, migration flags and vehicle lists from the activity's state into an intent for
 * ParkingMonthlySelectCarActivity, which is started with a slide animation.
 */
package parking.monthly.ui

import android.content.Intent
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import kotlinx.coroutines.launch

class PlanSelectAction(
    private val activity: ParkingMonthlySelectPlanActivity,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                val nd = ParkingMonthlySelectPlanActivity.DEFAULT_INDEX
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val nd = ParkingMonthlySelectPlanActivity.DEFAULT_INDEX
                activity.openHelpCenter("MONTHLY_PARKING", null)
            }
            else -> {
                val intent = vehicleSelection()

                // The sheet action is launched before the next screen starts.
                activity.coroutineScope.launch(block = ParkingMonthlySelectPlanSheetAction(activity, null, 0))
                activity.startActivity(intent)
                activity.animateSlideFromRight()
            }
        }
    }

    /** The vehicle selection for the chosen plan (pendingGarageId), with what the flow has chosen so far. */
    fun vehicleSelection(): Intent {
                val monthlyPlans = activity.monthlyPlans
                // firstOrNull returns null when no plan matches or the plans are missing, and
                // VEHICLE_TYPE is then sent as null.
                val selectedPlan = monthlyPlans.value?.plans?.firstOrNull {
                    it.planId == activity.pendingGarageId
                }

                val intent = Intent(activity, ParkingMonthlySelectCarActivity::class.java).apply {
                    putExtra("GARAGE_ID", monthlyPlans.value?.garage?.id)
                    // The whole monthlyPlans value travels along with the fields already taken
                    // from it.
                    putExtra("MONTHLY_PARK", monthlyPlans.value)
                    // Same value that was matched against planId above.
                    putExtra("PLAN_ID", activity.pendingGarageId)
                    putExtra(
                        "BILLING_OK",
                        activity.billingOk
                    )
                    putParcelableArrayListExtra("SELECTED_VEHICLES", activity.selectedVehicles)
                    putParcelableArrayListExtra(
                        "BLOCKED_VEHICLES",
                        ArrayList(
                            monthlyPlans.value?.blockedVehicles ?: emptyList()
                        )
                    )
                    // Null when monthlyPlans has no value.
                    putExtra("MAX_VEHICLES", monthlyPlans.value?.maximumNumberOfVehicles)
                    putExtra("VEHICLE_TYPE", selectedPlan?.vehicleType?.type)
                    putExtra(
                        "BILLING_DAY",
                        activity.billingDay
                    )
                    putExtra("ADDRESS", activity.address)
                    putExtra(
                        "IS_MIGRATE_FLOW",
                        activity.isMigrateFlow
                    )
                    putExtra(
                        "TRACKING_MIGRATION",
                        activity.trackingMigration
                    )
                }
                return intent
    }
}
