/*
 * Runs one of two zero-argument actions, chosen by tag, over two captured values. Tag 22 turns a
 * monthly-parking address form's current state and the screen's stored selections into an intent
 * for the checkout screen, logs an analytics event, starts that screen and closes the current one.
 * Tag 23 runs a callback only when a driver profile form reports itself valid. Any other tag does
 * nothing and returns Unit.
 */
package app.debits.ui
// Kept out of the build: kinds 22 and 23 of TaggedAction, from other versions of the monthly-parking screens
// (the enter-address screen that builds the checkout
// intent itself and closes, DriverProfileForm.isValid). No file of this version creates these kinds (only 2 and
// 19 are created). Moved here unchanged (see out-tagfuel.md).

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.debits.IpvaDetail
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse
import br.com.dormerix.zonaazul.model.parking.monthly.PageContent
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import app.analytics.AnalyticsTracker
import links.LinkOpener
import checkout.CheckoutStepTask
import forms.AddressFormState
import profile.DriverProfileForm
import app.debits.model.DebitMessage
import orders.OrderMapper

/**
 * Runs one of several captured actions, selected by [tag], on the two captured values.
 */
class TaggedActionOtherVersion(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Every branch casts first and second to the types its tag expects; a tag paired with values
     * of other types fails with ClassCastException at the cast, before any side effect.
     */
    override fun invoke(): Any? {
        when (tag) {
            22 -> {
                val activity = first as ParkingMonthlyEnterAddressActivity
                // The state's value is cast to AddressFormState at each read, so a value of
                // another type fails at the first read, before the intent exists.
                val formState = second as State<*>
                // Each field is read from the current state value at the time of the call, so the
                // address reflects the latest form input.
                val address = Address(
                    (formState.value as AddressFormState).zipCode,
                    (formState.value as AddressFormState).street,
                    (formState.value as AddressFormState).number,
                    (formState.value as AddressFormState).complement,
                    (formState.value as AddressFormState).neighborhood,
                    (formState.value as AddressFormState).city,
                    (formState.value as AddressFormState).state
                )
                // The intent carries the address built above plus the screen's plan, vehicle,
                // billing and migration fields, so the checkout screen receives the whole
                // selection at once.
                val intent = Intent(activity, ParkingMonthlyCheckoutActivity::class.java)
                intent.putExtra("MONTHLY_PARK", activity.monthlyPark)
                intent.putExtra("PLAN_ID", activity.planId)
                intent.putExtra("BILLING_OK", activity.billingOk)
                // The vehicles go as a parcelable array list, so the activity's list must hold
                // Parcelable items.
                intent.putParcelableArrayListExtra("SELECTED_VEHICLES", activity.selectedVehicles)
                intent.putExtra("BILLING_DAY", activity.billingDay)
                intent.putExtra("ADDRESS", address)
                // The municipal tax number is read from the state apart from the address, so it
                // travels as its own extra rather than inside Address.
                intent.putExtra("MUNICIPAL_TAX_NUMBER", (formState.value as AddressFormState).municipalTaxNumber)
                intent.putExtra("IS_MIGRATE_FLOW", activity.isMigrateFlow)
                intent.putExtra("TRACKING_MIGRATION", activity.trackingMigration)
                intent.putExtra("MIGRATE_BILLING_RESPONSE", activity.migrateBillingResponse)
                // The event is logged before the checkout screen starts, so it is recorded even if
                // starting the screen fails.
                AnalyticsTracker.getInstance(activity).logSimpleEvent("add_address")
                // The checkout screen starts before this screen closes, so the next screen is in
                // place when this one leaves.
                activity.startActivity(intent)
                activity.closeScreen()
            }

            23 -> {
                val form = first as DriverProfileForm
                // isValid's value is cast to a non-null Boolean, so a null or non-Boolean value
                // throws. A null callback skips the call even when the form is valid, and the
                // result is Unit either way.
                val callback = second as (() -> Unit)?
                if (form.isValid.value as Boolean && callback != null) {
                    // The callback runs synchronously inside invoke, so its work is done before
                    // Unit is returned.
                    callback()
                }
            }
        }

        // Tags without their own return give Unit, including the callback branches whose callback
        // is null.
        return Unit
    }
}
