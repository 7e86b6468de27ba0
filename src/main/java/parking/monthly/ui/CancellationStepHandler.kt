/*
 * Handles the two user inputs of the monthly parking cancellation flow: kind 0 takes a chosen
 * reason, and any other kind takes typed text. Each path logs an analytics event, writes to the
 * activity's state holders and advances cancellationStep, then launches BottomSheetCoroutine jobs
 * on the activity's coroutine scope.
 */
package parking.monthly.ui

import android.os.Bundle

import app.analytics.AnalyticsTracker

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason

import kotlinx.coroutines.launch

/**
 * Callback of the monthly parking cancellation screen: kind 0 handles the chosen reason,
 * any other kind handles the typed description.
 */
class CancellationStepHandler(
    val activity: ParkingMonthlyCancellationActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?): Unit {
        // Only 0 selects the reason path; every other kind value falls to the description path.
        return when (kind) {
            0 -> {
                    // A null reason is accepted, but any other non-reason argument throws on this
                    // cast.
                    val it = p as CancellationReason?
                    ParkingMonthlyCancellationActivity.INITIAL_FLAG
                    val data = Bundle().apply {
                        putString("cancellation_reason", it?.text)
                    }
                    AnalyticsTracker.getInstance(activity).logEvent(data, "choose_cancellation_reason")

                    activity.errorMessage.value = it
                    // A null reason or a missing flag counts as false, so the flow goes straight
                    // to CONFIRM_CANCELLATION.
                    val hasComplement = it?.hasComplement ?: false
                    activity.cancellationStep.value = if (hasComplement) {
                        "ADD_COMPLEMENT"
                    } else {
                        "CONFIRM_CANCELLATION"
                    }

                    activity.coroutineScope.launch(
                        block = BottomSheetCoroutine(activity, 3)
                    )
                    Unit
                }
            else -> {
                    // Non-null cast: a null argument throws here, before anything is logged.
                    val it = p as String
                    ParkingMonthlyCancellationActivity.INITIAL_FLAG
                    val data = Bundle().apply {
                        putString("cancellation_description", it)
                    }
                    AnalyticsTracker.getInstance(activity).logEvent(data, "describe_cancellation_reason")

                    activity.selectedText.value = it

                    // One bottom sheet job (kind 0) is launched before the step changes, and
                    // another (kind 1) after it.
                    activity.coroutineScope.launch(
                        block = BottomSheetCoroutine(activity, 0)
                    )

                    activity.cancellationStep.value = "CONFIRM_CANCELLATION"

                    activity.coroutineScope.launch(
                        block = BottomSheetCoroutine(activity, 1)
                    )
                    Unit
                }
        }
    }
}
