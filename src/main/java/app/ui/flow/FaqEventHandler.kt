/*
 * Handles string event keys from the FAQ screen. It opens URLs, starts vehicle or status-detail
 * activities for a result, or shows the payment sheet, and logs an analytics event for most
 * actions. The mode picks which keys are handled: any nonzero mode reads the landing section of
 * the dashboard state and handles "terms" and "submit", while mode 0 reads the auto-activation
 * section and handles four edit and view keys. Unknown keys do nothing. Each started activity gets
 * its own REQUEST_CODE extra and is followed by the slide-from-right transition.
 */
package app.ui.flow

import activation.ViewState as ActivationAutoUiState
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import kotlinx.coroutines.launch
import app.compose.util.ComposeHelpers

class FaqEventHandler(
    private val activity: CydeZaFaqActivity,
    private val state: State<ActivationAutoUiState>,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be a String; null or any other type throws here before any key is
        // matched.
        val key = p1 as String
        when {
            mode != 0 -> when (key) {
                "terms" -> {
                    // A missing link anywhere in the dashboard chain yields null, so the key is
                    // ignored; unlike the mode 0 branch, no analytics event is logged here.
                    val url = state.value.dashboard
                        ?.landing
                        ?.terms
                        ?.url
                    if (url != null) {
                        ComposeHelpers.openUrl(activity, Uri.parse(url))
                    }
                }
                "submit" -> {
                    activity.resultLauncher.launch(
                        Intent(activity, CydeZaVehiclesActivity::class.java).apply {
                            // 501 marks starting a new activation; 503 and 502 below mark vehicle
                            // editing and the status detail.
                            putExtra("REQUEST_CODE", 501)
                            putExtra(
                                "confirmBuySheet",
                                state.value.dashboard
                                    ?.landing
                                    ?.confirmSheet
                            )
                        }
                    )
                    activity.animateSlideFromRight()
                    AnalyticsTracker.getInstance(activity)
                        .logEvent(null, "start_activation_cad_auto")
                }
            }
            else -> {
                when (key) {
                    "edit_payment" -> {
                        // The step is set before the sheet opens so the sheet shows the
                        // payment-method step; SheetToggleJob mode 0 sets showBottomSheet to true
                        // and then animates the sheet in.
                        activity.paymentStep.value = PaymentFlowStep.PAYMENT_METHOD
                        activity.scope.launch { SheetToggleJob(activity, 0).run() }
                        AnalyticsTracker.getInstance(activity).logEvent(null, "edit_payment_method")
                    }
                    "edit_vehicle" -> {
                        activity.resultLauncher.launch(
                            Intent(activity, CydeZaVehiclesActivity::class.java).also {
                                it.putExtra("REQUEST_CODE", 503)
                                // The id is null when the dashboard has no auto activation, and
                                // the extra is put anyway.
                                it.putExtra(
                                    "autoActivationId",
                                    state.value.dashboard
                                        ?.autoActivation
                                        ?.id
                                )
                                it.putExtra("isEdit", true)
                            }
                        )
                        activity.animateSlideFromRight()
                        AnalyticsTracker.getInstance(activity)
                            .logEvent(null, "edit_vehicles")
                    }
                    "detail" -> {
                        activity.resultLauncher.launch(
                            Intent(activity, CydeZaStatusDetailActivity::class.java)
                                .apply {
                                    putExtra(
                                        "autoActivationId",
                                        state.value.dashboard
                                            ?.autoActivation
                                            ?.id
                                    )
                                    putExtra("REQUEST_CODE", 502)
                                }
                        )
                        activity.animateSlideFromRight()
                        AnalyticsTracker.getInstance(activity)
                            .logEvent(null, "see_plan_status")
                    }
                    "terms" -> {
                        val url = state.value.dashboard
                            ?.autoActivation
                            ?.terms
                            ?.url
                        // The check_terms event is logged only when a terms URL exists.
                        if (url != null) {
                            ComposeHelpers.openUrl(activity, Uri.parse(url))
                            AnalyticsTracker.getInstance(activity)
                                .logEvent(null, "check_terms")
                        }
                    }
                }
            }
        }
    }
}
