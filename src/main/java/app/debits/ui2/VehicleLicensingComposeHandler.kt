/*
 * Dispatches three-argument callbacks for the licensing screen: arity 0 records the user's
 * confirmation inputs and moves to the payment-option route, while other arities forward padding,
 * composer and an int to one of three content functions. The untyped arguments are cast inside
 * each branch, so each arity must be called with matching argument types or a ClassCastException
 * follows.
 */
package app.debits.ui2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import callbacks.ListenerLambda

/**
 * Payment-flow start and screen content callbacks of [VehicleLicensingActivity], selected by [arity].
 */
class VehicleLicensingComposeHandler(val activity: VehicleLicensingActivity, val arity: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        value: Any?,
        value2: Any?,
        value3: Any?
    ): Any? {
        return when (arity) {
        0 -> {
            // value must be a non-null Boolean, while value2 and value3 may be null.
            val value = value as Boolean
            val value2 = value2 as Float?
            val value3 = value3 as String?
            activity.crlvCheckedState.value = value
            activity.amountState.value = value2
            activity.labelState.value = value3
            val softwareKeyboardController = activity.keyboardController
            // Hides the software keyboard, if one was captured, before leaving the current route.
            softwareKeyboardController?.hide()
            activity.navController.navigate(LicensingScreen.PaymentOption.route, ListenerLambda(21))
            val bundle = Bundle()
            bundle.putString("event_parameter_1", "total_debits: ${activity.totalDebits}")
            bundle.putString("event_parameter_2", "LICENSING")
            bundle.putString("event_parameter_3", "crlv checked: ${activity.crlvCheckedState.value}")
            AnalyticsTracker.getInstance(activity).logEvent(bundle, "start_payment_flow")
            Unit
        }
        // Arity 1 renders the main content, 2 the detail content and any other value the
        // payment-option content; value3 must be a non-null Int while value2 may be null.
        1 -> VehicleLicensingActivity.mainContent(
            activity,
            value as PaddingValues,
            value2 as Composer?,
            value3 as Int
        )
        2 -> VehicleLicensingActivity.detailContent(
            activity,
            value as PaddingValues,
            value2 as Composer?,
            value3 as Int
        )
        else -> VehicleLicensingActivity.paymentOptionContent(
            activity,
            value as PaddingValues,
            value2 as Composer?,
            value3 as Int
        )
        }
    }
}
