/*
 * A no-argument callback whose behaviour is set by the integer kind given at construction. Kinds 0
 * and 1 start ticket-sheet coroutines on the activity's scope, 2 goes back and 3 opens the help
 * center. Every other value requests adding the ticket to the wallet. Kind 0 and the wallet branch
 * log analytics, call onBeforeSocialConnect, keep their event on the activity and post it on the
 * default EventBus.
 */
package booking.ui

import app.analytics.AnalyticsTracker
import app.events.CancellationRequest
import app.events.IdEvent
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BookingTicketAction(private val activity: BookingTicketActivity,
                          private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val bundle = CommonUtils.createStringBundle("event_parameter_1", "PREBOOKING")
                // The reason text is null when pendingState holds no CancellationReason.
                bundle.putString("event_parameter_2", (activity.pendingState.value as CancellationReason?)?.text)
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "confirm_cancelation")
                // Kind 0 launches the sheet coroutine with kind 2, and kind 1 below uses kind 3.
                activity.scope.launch(block = BookingTicketSheetCoroutine(activity, 2))
                activity.onBeforeSocialConnect()
                // The request takes the current ticket id, the chosen reason's text and the free
                // text from sheetText as complement. It is stored on the activity before the same
                // object is posted.
                activity.cancelEvent = CancellationRequest(
                    (activity.ticketState.value as BookedTicket?)?.id,
                    CancellationReason(text = (activity.pendingState.value as CancellationReason?)?.text,
                        complement = activity.sheetText.value as String?)
                )
                EventBus.getDefault().post(activity.cancelEvent)
            }
            1 -> {
                activity.scope.launch(block = BookingTicketSheetCoroutine(activity, 3))
            }
            2 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                // Opens the help center for the PREBOOKING type with no second argument.
                activity.openHelpCenter("PREBOOKING", null)
            }
            else -> {
                // Reached for every kind other than 0 to 3.
                AnalyticsTracker.getInstance(activity).logSimpleEvent("add_to_wallet")
                activity.onBeforeSocialConnect()
                activity.walletEvent = IdEvent(activity.bookedId)
                EventBus.getDefault().post(activity.walletEvent)
            }
        }
    }
}
