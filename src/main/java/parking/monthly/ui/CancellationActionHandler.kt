/*
 * Runs one of the cancellation screen's actions, chosen by its code. Dismissal logs an event,
 * closes the screen and animates. Confirmation logs an event, hides the bottom sheet, builds a
 * CancellationHolder from the activity's current state and posts it on the EventBus.
 */
package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import app.events.CancellationHolder
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// action: 0 dismisses the screen, 1 confirms the cancellation, anything else navigates back
internal class CancellationActionHandler(
    private val activity: ParkingMonthlyCancellationActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("dismiss_cancellation")
                activity.finish()
                activity.animateSlideFromLeft()
            }

            1 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("confirm_cancellation")
                // Kind 2 lies inside 0..3 and is neither 1 nor 3, so the coroutine only hides the
                // sheet and leaves the cancellation step unchanged.
                activity.coroutineScope.launch(block = BottomSheetCoroutine(activity, 2))
                activity.onBeforeSocialConnect()
                // A null credentialId gives the plan id -1.
                val monthlyPlanId = activity.credentialId?.toLong() ?: -1L
                // The reason text comes from errorMessage and the complement from selectedText,
                // both read at the moment of confirmation. The holder is stored on the activity,
                // and that same instance is what gets posted.
                activity.cancellationRequest = CancellationHolder(
                    monthlyPlanId,
                    CancellationReason(
                        text = activity.errorMessage.value?.text,
                        complement = activity.selectedText.value
                    )
                )
                EventBus.getDefault().post(activity.cancellationRequest)
            }

            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
