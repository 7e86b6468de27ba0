/*
 * Runs one of three actions for the monthly-parking billing-day screen, picked by an integer fixed
 * at construction, and reads every input from the activity's public state. The continue action
 * logs an analytics event and then hands the plan, vehicles, billing day, address, tax number and
 * migration data to the address screen as intent extras. The migrate action builds a billing
 * request and posts it on the default EventBus, and any other id goes back.
 */
package parking.monthly.ui

import android.content.Intent
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingRequest
import app.analytics.AnalyticsTracker
import app.events.MigrateBillingEvent
import org.greenrobot.eventbus.EventBus

class BillingDayActionLambda(val activity: ParkingMonthlyBillingDayActivity, val id: Int) : () -> Unit {
    // The id selects the action: 0 continues to the address screen, 1 requests the billing migration, others go back
    override fun invoke() {
        when (id) {
            0 -> {
                // Comparing with true lets a null isMigrateFlow fall into the regular branch, the
                // same as false.
                if (activity.isMigrateFlow == true) {
                    val bundle = Bundle()
                    // This logs "CNPJ" only when the migration response has a legal person; a
                    // missing response or a missing legal person both log "CPF".
                    bundle.putString("event_parameter_1", if (activity.migrateBillingResponse?.legalPerson != null) "CNPJ" else "CPF")
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "billing_review")
                } else {
                    val bundle = Bundle()
                    bundle.putString("billing_day_option", activity.billingDayViewModel.state.billingDay.value.toString())
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "continue_to_payment")
                }
                val intent = Intent(activity, ParkingMonthlyEnterAddressActivity::class.java)
                intent.putExtra("MONTHLY_PARK", activity.monthlyParkingPlans)
                intent.putExtra("PLAN_ID", activity.planId)
                intent.putExtra("BILLING_OK", activity.billingAlreadyOk)
                intent.putParcelableArrayListExtra("SELECTED_VEHICLES", activity.selectedVehicles)
                intent.putExtra("BILLING_DAY", activity.billingDayViewModel.state.billingDay.value)
                intent.putExtra("ADDRESS", activity.address)
                intent.putExtra("MUNICIPAL_TAX_NUMBER", activity.municipalTaxNumber)
                intent.putExtra("IS_MIGRATE_FLOW", activity.isMigrateFlow)
                intent.putExtra("TRACKING_MIGRATION", activity.trackingMigration)
                intent.putExtra("MIGRATE_BILLING_RESPONSE", activity.migrateBillingResponse)
                activity.startActivity(intent)
                activity.applyEnterTransition()
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("event_parameter_1", activity.billingDayViewModel.state.billingDay.value.toString())
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "choose_billing_day")
                // A missing garage becomes -1, a missing vehicle list becomes an empty list, and
                // items that are not Vehicle are dropped; an unset billing day becomes -1.
                val request = MigrateBillingRequest(activity.monthlyParkingPlans?.garage?.garageId ?: -1, activity.planId, activity.selectedVehicles?.filterIsInstance<Vehicle>()?.map {
                    MonthlyParkingVehicle(it.id, it.registrationPlate, it.type, null, null)
                } ?: emptyList(), activity.billingDayViewModel.state.billingDay.value ?: -1, activity.municipalTaxNumber)
                activity.onBeforeSocialConnect()
                activity.migrateBillingId = MigrateBillingEvent(request)
                EventBus.getDefault().post(activity.migrateBillingId)
            }
            else -> {
                // Every id other than 0 and 1 goes through the back dispatcher, so any registered
                // back callbacks still run.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
