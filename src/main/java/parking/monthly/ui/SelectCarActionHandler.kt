/*
 * Runs one of the vehicle-selection screen's actions, chosen by its code. Confirming logs the
 * selection and then takes one of two paths. In the migrate flow it builds an intent for the
 * billing-day screen carrying the plan, the vehicles and the activity's other state; that intent
 * is either returned as a result or started. Otherwise it builds a BillingFirstRequest and posts
 * it on the EventBus. Adding a vehicle opens the registration screen through the activity's picker
 * launcher, so its result returns there.
 */
package parking.monthly.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.BillingFirstRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import app.events.BillingFirstHolder
import app.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

// action: 0 opens the dashboard, 1 confirms the selected vehicles, 2 registers a new vehicle,
// anything else navigates back
internal class SelectCarActionHandler(
    private val activity: ParkingMonthlySelectCarActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val intent =
                    Intent(activity, ParkingMonthlyDashboardActivity::class.java).apply {
                        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                        // dashboard instance, so the user returns to it rather than stacking a new
                        // copy on top.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                activity.startActivity(intent)
                activity.animateSlideFromRight()
            }

            1 -> {
                // Records the number of selected vehicles, the lowercased vehicle type and their
                // plates under the confirm_vehicle_selection event name.
                AnalyticsTracker.getInstance(activity).logEvent(
                    Bundle().apply {
                        putInt(
                            "event_parameter_1",
                            activity.selectCarViewModel.selectedVehicles.value.size
                        )
                        putString("event_parameter_2", activity.vehicleType?.lowercase())
                        // Each plate is trimmed, its hyphens are removed, and the plates are
                        // concatenated with no separator. For example, "ABC-1234" and " XYZ9876 "
                        // become "ABC1234XYZ9876"; a null plate is appended as "null".
                        putString(
                            "event_parameter_3",
                            activity.selectCarViewModel.selectedVehicles.value.map { vehicle ->
                                vehicle.registrationPlate?.trim()?.replace(
                                    "-",
                                    ""
                                )
                            }.joinToString("")
                        )
                    },
                    "confirm_vehicle_selection"
                )
                // bestBillingDays is null when monthlyPlans is null, and it is forwarded under
                // BILLING_OK.
                val update = BillingAlreadyOk().apply {
                    bestBillingDays = activity.monthlyPlans?.bestBillingDays
                }
                // Only an explicit true takes the migrate path; null or false falls through to the
                // first-billing request.
                if (activity.isMigrateFlow == true) {
                    val intent =
                        Intent(activity, ParkingMonthlyBillingDayActivity::class.java).apply {
                            putExtra("MONTHLY_PARK", activity.monthlyPlans)
                            putExtra("PLAN_ID", activity.planId)
                            putExtra("BILLING_OK", update)
                            // The selected list is copied into an ArrayList because
                            // putParcelableArrayListExtra requires that type.
                            putParcelableArrayListExtra(
                                "SELECTED_VEHICLES",
                                ArrayList(activity.selectCarViewModel.selectedVehicles.value)
                            )
                            putExtra("BILLING_DAY", activity.billingDay)
                            putExtra("ADDRESS", activity.address)
                            putExtra(
                                "IS_MIGRATE_FLOW",
                                activity.isMigrateFlow
                            )
                            putExtra(
                                "TRACKING_MIGRATION",
                                activity.trackingMigration
                            )
                            putExtra(
                                "MUNICIPAL_TAX_NUMBER",
                                activity.municipalTaxNumber
                            )
                        }
                    // In edit mode the billing-day intent is handed back to the caller as the
                    // RESULT_OK data, and this screen finishes instead of starting the next
                    // screen.
                    if (activity.isEditMode == true) {
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                        activity.animateSlideFromLeft()
                    } else {
                        activity.startActivity(intent)
                        activity.animateSlideFromRight()
                    }
                } else {
                    // A missing garage gives garageId -1. Each selected vehicle is reduced to its
                    // id and plate.
                    val billingFirstRequest = BillingFirstRequest(
                        garageId = activity.monthlyPlans?.garage?.garageId ?: -1,
                        planId = activity.planId,
                        vehicles = activity.selectCarViewModel.selectedVehicles.value.map {
                            MonthlyParkingVehicle(it.id, it.registrationPlate)
                        }
                    )
                    activity.onBeforeSocialConnect()
                    // The holder is kept in requestTag, and that same instance is posted to the
                    // EventBus.
                    activity.requestTag = BillingFirstHolder(billingFirstRequest)
                    EventBus.getDefault().post(activity.requestTag)
                }
            }

            2 -> {
                val intent = Intent(activity, RegisterVehicleActivity::class.java).apply {
                    // REQUEST_CODE 205 is sent as an extra. The registration result is delivered
                    // to pickerLauncher's callback, not through onActivityResult.
                    putExtra("REQUEST_CODE", 205)
                }
                activity.pickerLauncher.launch(intent)
                activity.animateSlideFromTop()
            }

            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
