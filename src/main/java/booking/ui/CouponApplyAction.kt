/*
 * Hides the activity's bottom sheet, requests a discount with the coupon's value and the
 * activity's extra state, and logs an "apply_coupon" analytics event. Every kind value runs these
 * same steps.
 */
package booking.ui

import android.os.Bundle

import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity

import app.analytics.AnalyticsTracker

import kotlinx.coroutines.launch

class CouponApplyAction(val activity: BookingAvailabilityActivity, val coupon: ParcelIntegerWriter, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when(kind) {
            0 -> {
                val b = activity
                val state = b.extraState
                // The hide is launched on the activity's scope and not awaited, so the discount
                // request starts before the sheet has finished hiding.
                b.scope.launch {
                    b.sheetState.hide()
                }
                val c = coupon
                b.requestDiscount(null, c.value(), state.value)
                val bundle = Bundle()
                bundle.putString("event_parameter_1", state.value)
                bundle.putString("event_parameter_2", c.value())
                // This stores the literal text "null", not a missing value.
                bundle.putString("event_parameter_3", "null")
                AnalyticsTracker.getInstance(b).logEvent(bundle, "apply_coupon")

            }
            else -> {
                val b = activity
                val state = b.extraState
                b.scope.launch {
                    b.sheetState.hide()
                }
                val c = coupon
                b.requestDiscount(null, c.value(), state.value)
                val bundle = Bundle()
                bundle.putString("event_parameter_1", state.value)
                bundle.putString("event_parameter_2", c.value())
                bundle.putString("event_parameter_3", "null")
                AnalyticsTracker.getInstance(b).logEvent(bundle, "apply_coupon")

            }
        }
    }
}
