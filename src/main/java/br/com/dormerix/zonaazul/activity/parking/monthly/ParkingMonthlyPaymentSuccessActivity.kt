/*
 * Shows that a monthly plan has been paid, using the amount and billing day read as strings from
 * the extras. The screen is built by chained static composables: mainContent wraps headerContent
 * in the theme, and headerContent builds a Scaffold whose top bar is footerContent and whose body
 * is renderBody. Every click is handed to a PaymentSuccessNavigator, with kind 0 for the toolbar's
 * back, 1 for the help icon, and 2 for the body's button. The screen is tracked under logTag on
 * every resume.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsTracker
import app.compose.ui.ToolBar
import app.dispatch2.BackPressCallback
import app.listeners2.BaseActivity
import app.theme.AppTheme
import br.com.jalravo.ftz.R
import parking.monthly.ui.PaymentSuccessActivity
import parking.monthly.ui.PaymentSuccessNavigator

/**
 * Shown once a monthly parking plan is paid: the plan's amount and billing day (extras "amount" and "billingDay")
 * and a button back to the monthly parking dashboard. Back goes through the dispatcher's callback.
 */
class ParkingMonthlyPaymentSuccessActivity : BaseActivity() {

    /**
     * Both fields stay null when their extras are absent, and are passed to the body unchanged.
     */
    var amount: String? = null
    var billingDay: String? = null

    companion object {
        const val DEFAULT_VALUE = 0

        // The static entry points are what the lambda holders call (PaymentSuccessContent kinds 0, 1 and 2,
        // ScreenActionLambda kind 18).

        /** The theme around the scaffold. */
        @JvmStatic
        @Composable
        fun mainContent(activity: ParkingMonthlyPaymentSuccessActivity): Any {
            // Each static composable returns Unit as Any after emitting its content.
            AppTheme {
                headerContent(activity)
            }
            return Unit
        }

        /** The scaffold: toolbar on top, the success body below. */
        @JvmStatic
        @Composable
        fun headerContent(activity: ParkingMonthlyPaymentSuccessActivity): Any {
            Scaffold(
                topBar = { footerContent(activity) },
                backgroundColor = AppTheme.colors.background,
            ) { padding -> renderBody(activity, padding) }
            return Unit
        }

        /** The toolbar: back and HELP. */
        @JvmStatic
        @Composable
        fun footerContent(activity: ParkingMonthlyPaymentSuccessActivity): Any {
            // Each click lambda is remembered per activity, so a recomposition reuses the same
            // handler instead of building a new one.
            ToolBar(
                title = "Vagaplex Mensal",
                onBackClick = remember(activity) { { PaymentSuccessNavigator(activity, 0).invoke(); Unit } },
                iconEnd = "HELP",
                onEndClick = remember(activity) { { PaymentSuccessNavigator(activity, 1).invoke(); Unit } },
            )
            return Unit
        }

        /** The success body inside the scaffold's padding; its button opens the dashboard. */
        @JvmStatic
        @Composable
        fun renderBody(activity: ParkingMonthlyPaymentSuccessActivity, padding: PaddingValues): Any {
            // The body receives the scaffold's padding, so it starts below the toolbar.
            PaymentSuccessActivity.ParkingMonthlyPaymentSuccess(
                Modifier.padding(padding),
                activity.amount,
                activity.billingDay,
                remember(activity) { { PaymentSuccessNavigator(activity, 2).invoke(); Unit } },
            )
            return Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the content so that onResume can track the screen under this name. The !!
        // throws if getScreenName gives null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_payment_success, this)!!
        amount = intent.getStringExtra("amount")
        billingDay = intent.getStringExtra("billingDay")
        setContent { mainContent(this) }
        // Back presses go to BackPressCallback kind 14 while this activity is at least started.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 14))
    }

    /** Back goes only through the dispatcher's callback. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is tracked when getInstance returns null.
        AnalyticsTracker.getInstance(this)?.trackScreen(this, logTag)
    }
}
