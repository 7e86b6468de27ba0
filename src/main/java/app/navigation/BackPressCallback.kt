/*
 * Handles the system back press for a set of screens, choosing what to do from the integer type
 * given at construction. Each branch casts the stored activity to the one class its type belongs
 * to. Most branches finish the screen and then play the slide animation. Some first dismiss an
 * open bottom sheet or selector, and only leave the screen on a later press. The callback is
 * enabled from construction and never disables itself here, so once it is registered it receives
 * every back press.
 */
package app.navigation

import androidx.activity.OnBackPressedCallback
import app.listeners2.BaseActivity
import app.listeners2.ModalSheetToggleCoroutine
import app.compose.ui.BottomSheetState
import booking.ui.ModalSheetCoroutine
import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity
import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingConfirmationActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import android.content.Intent
import kotlinx.coroutines.launch

/**
 * The type must match the concrete class of activity. Passing true to the superclass makes the
 * callback enabled from the start.
 */
class BackPressCallback(
    val activity: BaseActivity,
    val type: Int,
) : OnBackPressedCallback(true) {

    /**
     * Each type value belongs to one activity class, and the cast fails if activity is some other
     * class. Unknown types fall to AccountUserActivity. The callbacks nothing creates are kept in
     * BackPressCallbackOtherVersion.
     */
    override fun handleOnBackPressed() {
        when (type) {
            // Branches 2, 4, 7, 8, 13 and 25 differ only in the cast: each finishes the screen and
            // then calls animateSlideFromLeft.
            2 -> {
                val a = activity as ServicesDetailActivity
                a.finish()
                a.animateSlideFromLeft()
            }
            4 -> {
                val a = activity as ConsortiumFaqActivity
                a.finish()
                a.animateSlideFromLeft()
            }
            7 -> {
                val a = activity as TagDeliveryStatusActivity
                a.finish()
                a.animateSlideFromLeft()
            }
            8 -> {
                val a = activity as TagPortabilityActivity
                a.finish()
                a.animateSlideFromLeft()
            }
            13 -> {
                val a = activity as MibeLioFaqActivity
                a.finish()
                a.animateSlideFromLeft()
            }
            14 -> {
                val a = activity as InsuranceListActivity
                a.finish()
                // This screen alone uses the close transition in place of the plain exit one.
                a.applyCloseTransition()
            }
            18 -> {
                val a = activity as ConfigurationAlertsActivity
                // An open sheet is dismissed first. The screen is left only on a press made while
                // no sheet is showing.
                if (a.modalBottomSheetState.isVisible) {
                    a.coroutineScope.launch(block = ModalSheetToggleCoroutine(a, 1))
                } else {
                    a.finish()
                    a.animateSlideFromLeft()
                }
            }
            20 -> {
                val a = activity as ValidateAccountEmailActivity
                a.finish()
                a.animateSlideFromLeft()
                a.finishAfterTransition()
            }
            21 -> {
                val a = activity as ValidateDeviceTypeActivity
                if (a.modalBottomSheetState.isVisible) {
                    // With no sheet visible, the press is consumed and nothing happens. If scope
                    // is null, the hide is skipped.
                    a.scope?.launch { a.modalBottomSheetState.hide() }
                }
            }
            23 -> {
                val a = activity as BookingAvailabilityDetailActivity
                // While the map type selector is expanded, back clears extraState to null and
                // calls animateIn(true) on the selector instead of leaving the screen.
                if (a.comboMapTypeSelectorView.expanded) {
                    a.extraState.value = null
                    a.comboMapTypeSelectorView.animateIn(true)
                } else {
                    a.finish()
                    a.animateSlideFromLeft()
                }
            }
            24 -> {
                val a = activity as BookingCheckoutActivity
                if (a.modalBottomSheetState.isVisible) {
                    // The keyboard is hidden before the sheet coroutine starts. If
                    // keyboardController is null, only the coroutine runs.
                    a.keyboardController?.hide()
                    a.coroutineScope.launch { ModalSheetCoroutine(9, a).run() }
                } else {
                    a.finish()
                    a.animateSlideFromLeft()
                }
            }
            25 -> {
                val a = activity as BookingConfirmationActivity
                a.finish()
                a.animateSlideFromLeft()
            }
            26 -> {
                val a = activity as BookingTicketActivity
                if (a.modalBottomSheetState.isVisible) {
                    val value = a.bottomSheetState.value
                    // Sheet content steps back one level at a time. CONFIRM_CANCELLATION or
                    // ADD_COMPLEMENT returns to CANCELLATION_OPTIONS, and a press on that sheet or
                    // on CANCELLATION_NOT_PERMITTED hides it. Any other sheet value leaves the
                    // press with no effect.
                    when (value) {
                        "CONFIRM_CANCELLATION",
                        "ADD_COMPLEMENT" -> {
                            a.showBottomSheet("CANCELLATION_OPTIONS")
                        }
                        "CANCELLATION_NOT_PERMITTED",
                        "CANCELLATION_OPTIONS" -> {
                            a.scope.launch { a.modalBottomSheetState.hide() }
                        }
                        else -> {
                        }
                    }
                } else if (BottomSheetState.isSheetVisible.value) {
                    // This is reached only when the modal sheet is hidden. Closing the shared
                    // sheet flag takes priority over leaving the screen.
                    BottomSheetState.isSheetVisible.value = false
                } else if (a.freshBooking) {
                    // For a fresh booking, back opens BookingDashboardActivity instead of
                    // finishing. FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the
                    // current task, so the ticket screen goes away and the dashboard becomes the
                    // task root.
                    val intent = Intent(a, BookingDashboardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    a.startActivity(intent)
                    a.animateSlideFromLeft()
                } else {
                    a.finish()
                    a.animateSlideFromLeft()
                }
            }
            // 27 and any other value
            else -> {
                val a = activity as AccountUserActivity
                a.finish()
                a.animateSlideFromLeft()
            }
        }
    }
}
