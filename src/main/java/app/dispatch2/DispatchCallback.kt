/*
 * Handles item clicks, activity results and long presses for several screens from one class. The
 * constructor's type picks the branch, and target is cast to the screen that branch expects. Item
 * clicks open a fueling's details, lead to the sub-type screen or the odometer sheet, or record a
 * chosen fuel type. Activity results either confirm a monthly parking migration or select a
 * balance by vehicle type. A long press closes a cancel dialog with an OK result. Pairing a type
 * with the wrong target makes the casts throw ClassCastException at run time.
 */
package app.dispatch2

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultCallback
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateConfirmRequest
import app.events.MigrateConfirmHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import parking.monthly.ui.CheckoutSheetToggleLambda
import br.com.dormerix.zonaazul.model.FuelQuestion
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.Vehicle
import app.ui.components.LongPressListener
import app.listeners.ItemClickListener
import androidx.activity.result.ActivityResult

/**
 * Shared callback whose behaviour depends on [type]; [target] is the object it acts on. The library callbacks
 * R8 merged in are kept in DispatchCallbackLibraryCode, the ones nothing creates in DispatchCallbackOtherVersion.
 */
class DispatchCallback(val target: Any?, val type: Int) : ActivityResultCallback<Any?>, ItemClickListener,
    LongPressListener {

    override fun onItemClick(
        view: View,
        item: Any?,
        position: Int,
    ) {
        // Types 20 and 21 expect the dashboard and resume screens; any other value assumes the
        // sub-type screen, so a mismatched target fails at the cast.
        when (type) {
            20 -> {
                val activity = target as FuelControlDashboardActivity
                val fueling = item as Fueling?
                val intent = Intent(activity, FuelControlDetailActivity::class.java)
                // The fueling goes under the key "fueling" and is null when the clicked item is
                // null.
                intent.putExtra("fueling", fueling)
                activity.startActivity(intent)
                activity.applyEnterTransition()
            }
            21 -> {
                val activity = target as FuelControlResumeActivity
                val fuelType = item as FuelType?
                if (position == 0) {
                    // Position 0 always opens the sub-type screen with the current vehicle,
                    // whatever item was clicked.
                    activity.startActivity(Intent(activity, FuelControlSubTypeActivity::class.java).apply {
                        // With CLEAR_TOP, an existing sub-type
                        // screen is brought back instead of stacked.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                    })
                    activity.animateSlideFromRight()
                } else {
                    // The question whose field equals the clicked type is picked. fuelType!!
                    // throws for a null item once the list has an entry to test, and a null list
                    // or no match hands a null question to the sheet.
                    val question = activity.questions?.firstOrNull { fuelQuestion -> (fuelQuestion as FuelQuestion?)?.field == fuelType!!.type } as FuelQuestion?
                    activity.registerVehicleOdometerBottomSheet.setFuelQuestion(question)
                    activity.registerVehicleOdometerBottomSheet.show()
                }
            }
            else -> {
                val activity = target as FuelControlSubTypeActivity
                // The whole adapter is refreshed so the list redraws the new selection; a null
                // item sets the selection to null.
                activity.selectedFuelType = item as FuelType?
                activity.typeAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (type) {
            // Payment method chosen for the monthly parking migration
            11 -> {
                val activity = target as ParkingMonthlyCheckoutActivity
                val summaryState = activity.summaryState
                val activityResult = result as ActivityResult
                val data = activityResult.data
                // With no data both values are null and the check below fails; a missing extra
                // gives -1. For example, code 321 with no TYPE_EXTRA passes, while a blank card
                // type with any other code fails.
                val requestCode = data?.getIntExtra("REQUEST_CODE", -1)
                val cardType = data?.getStringExtra("TYPE_EXTRA")
                // The result is accepted when request code 321 came back
                // or a non-blank card type was returned.
                if (activityResult.resultCode == Activity.RESULT_OK && (requestCode == 321 || cardType != null && !cardType.isBlank())) {
                    val paymentMethod = data?.getParcelableExtra<PaymentMethod>("paymentMethod")
                    data?.getBooleanExtra("changePaymentForm", false)
                    // PIX is recognised from either the parcelable method's type or the raw card
                    // type.
                    if (paymentMethod?.type == "PIX" || cardType == "PIX") {
                        if (activity.modalBottomSheetState.isVisible) {
                            // Runs in the activity's scope, so the code below does not wait for
                            // it.
                            activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 14))
                        }
                        // A missing summary id falls back to 0L; the payment type prefers the
                        // method's type over the card type.
                        val request = MigrateConfirmRequest(summaryState.value?.id ?: 0L)
                        request.paymentType = paymentMethod?.type ?: cardType
                        // The event is kept on the activity and then posted on the default
                        // EventBus; the return below skips the product purchase.
                        activity.confirmEvent = MigrateConfirmHolder(request)
                        EventBus.getDefault().post(activity.confirmEvent)
                        activity.showProgress()
                        return
                    }
                    // Non-PIX results become a purchase carrying the summary id and total, sent
                    // with code 235.
                    val productBuyRequest = ProductBuyRequest()
                    productBuyRequest.marketPlaceId = summaryState.value?.id
                    productBuyRequest.paymentMethod = paymentMethod
                    productBuyRequest.paymentType = "MONTHLY_PARKING_MIGRATION"
                    productBuyRequest.marketPlaceValue = summaryState.value?.total
                    activity.buyProduct(productBuyRequest, 235)
                }
            }
            // Vehicle type chosen in the access checkout (0 and any other value)
            else -> {
                // Every type except 11 lands here, so the target must be the access dashboard.
                val viewModel = (target as ParkingAccessDashboardActivity).viewModel
                val activityResult = result as ActivityResult
                val vehicleType = activityResult.data?.getStringExtra("vehicleType")
                if (vehicleType != null) {
                    // The first balance with a matching vehicleType wins; no match passes null to
                    // selectBalance, and a missing extra leaves the selection untouched.
                    val balance = viewModel.balances.value?.firstOrNull { vehicleType == it.vehicleType }
                    viewModel.selectBalance(balance)
                }
            }
        }
    }

    override fun onLongPress() {
        // The type is ignored here; any long press assumes the target is a CancelDialog.
        val dialog = target as CancelDialog
        // The OK result carries the dialog's own intent back to the caller, and the event is
        // logged after finish.
        dialog.setResult(Activity.RESULT_OK, dialog.intent)
        dialog.finish()
        AnalyticsTracker.getInstance(dialog).logSimpleEvent("slide_to_leave")
    }
}
