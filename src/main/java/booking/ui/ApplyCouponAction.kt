/*
 * Handles the coupon Apply click. It dismisses the keyboard and a sheet, applies the discount,
 * then logs an analytics event. Both values of mode run the same sequence. They differ only in
 * which sheet state is hidden and in the first event parameter.
 */
package booking.ui

import android.os.Bundle
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.model.booking.BookingDiscount
import kotlinx.coroutines.launch

/**
 * `() -> Unit` wrapper for the coupon Apply click: hides the keyboard, closes the sheet,
 * applies the discount and logs an "apply_coupon" event.
 * [mode] 0 logs the discount title; any other value logs the fixed "coupon" label.
 */
class ApplyCouponAction(
    private val activity: BookingCheckoutActivity,
    private val discount: BookingDiscount?,
    private val couponSource: ParcelIntegerWriter,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 hides optionSheetState; any other value hides couponSheetState instead.
        when (mode) {
            0 -> {
                val state = activity.activeOption
                activity.keyboardController?.hide()
                // launch returns at once, so applyDiscount below runs before the sheet has
                // finished hiding.
                activity.coroutineScope.launch { activity.optionSheetState?.hide() }

                // A null discount passes a null id; couponSource.value() is read at click time,
                // not when the action was built.
                activity.applyDiscount(
                    discount?.getDiscountId(),
                    couponSource.value(),
                    state.value
                )

                val data = Bundle()
                // Falls back to an empty string when the discount or its title is null, so the
                // parameter is still set.
                data.putString("event_parameter_1", discount?.getTitle() ?: "")
                data.putString("event_parameter_2", state.value)

                AnalyticsTracker.getInstance(activity)
                    .logEvent(data, "apply_coupon")
            }
            else -> {
                val state = activity.activeOption
                activity.keyboardController?.hide()
                activity.coroutineScope.launch { activity.couponSheetState?.hide() }

                activity.applyDiscount(
                    discount?.getDiscountId(),
                    couponSource.value(),
                    state.value
                )

                val data = Bundle()
                data.putString("event_parameter_1", "coupon")
                data.putString("event_parameter_2", state.value)

                AnalyticsTracker.getInstance(activity)
                    .logEvent(data, "apply_coupon")
            }
        }
    }
}
