/*
 * Gives BookingCheckoutActivity a zero-argument callback in which actionId picks one checkout
 * action: go back, start a prebooking purchase, open the help center, or show an information or
 * service-fee sheet. The purchase path reads the activity's availability, fare and checkout
 * states. It builds one tracking bundle and a ProductBuyRequest, passes the request to
 * launchProductBuy, then logs that same bundle. The sheet paths write sheetTypeState and then
 * launch ModalSheetCoroutine on the activity's coroutine scope.
 */
package booking.ui

import app.analytics.AnalyticsTracker
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import kotlinx.coroutines.launch

class BookingCheckoutAction(
    val activity: BookingCheckoutActivity,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default back behaviour.
                val dispatcher = this.activity.onBackPressedDispatcher
                dispatcher.onBackPressed()
            }

            1 -> {
                val bundle = Bundle()
                val second = this.activity.availabilityItemState
                val mutableState = this.activity.fareState
                val mutableState2 = this.activity.checkoutState
                // A null state value stores a null string under the key rather than leaving the
                // key out.
                bundle.putString("place_category", second.value?.type)
                bundle.putString("prebooking_event_name", second.value?.title)
                val booking = mutableState.value
                val str = if (booking != null) booking.garage else null
                bundle.putString("garage_name", str?.name)
                val productBuyRequest = ProductBuyRequest()
                productBuyRequest.marketPlaceId = mutableState2.value?.id
                productBuyRequest.paymentMethod = mutableState2.value?.preferredPaymentMethod
                productBuyRequest.paymentType = "PREBOOKING"
                // The fare total wins; the checkout total is the fallback
                productBuyRequest.marketPlaceValue = mutableState.value?.total ?: mutableState2.value?.total
                // The request carries the same bundle instance that is logged below, so both see
                // identical parameters.
                productBuyRequest.trackingBundleExtra = bundle
                this.activity.launchProductBuy(productBuyRequest, 235)
                AnalyticsTracker.getInstance(this.activity).logEvent(bundle, "purchase_intent_prebooking")
            }

            2 -> {
                this.activity.openHelpCenter("PREBOOKING", null)
            }

            3 -> {
                // sheetTypeState is written before the launch, so the new value is already set
                // when the coroutine starts.
                this.activity.sheetTypeState.value = DialogType.INFORMATION
                val coroutineScope = this.activity.coroutineScope
                coroutineScope.launch(block = ModalSheetCoroutine(this.activity, null, 7))
            }

            else -> {
                // Any actionId outside 0 to 3, negative ones included, lands here.
                this.activity.sheetTypeState.value = DialogType.SERVICE_FEE_INFO
                val coroutineScope = this.activity.coroutineScope
                coroutineScope.launch(block = ModalSheetCoroutine(this.activity, null, 8))
            }
        }
    }
}
