// R8-extracted back-press callbacks that R8 merged into app.navigation.BackPressCallback and that nothing
// creates: second copies of callbacks the screens now register inline (tag, insurer, booking, CydeZa, forgot-password
// screens), or code of another version. Moved here unchanged; the file stays out of the build.
package app.navigation

import androidx.activity.OnBackPressedCallback
import app.listeners2.BaseActivity
import app.listeners2.ModalSheetToggleCoroutine
import app.listeners2.SheetVisibilityLambda
import app.compose.ui.BottomSheetState
import booking.ui.BookingAvailabilitySheetCoroutine
import booking.ui.BookingTicketSheetCoroutine
import booking.ui.ModalSheetCoroutine
import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity
import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity
import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingConfirmationActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import android.content.Intent
import insurance.ui.FormSuspendLambda
import insurance.ui.InsurerSheetToggle
import kotlinx.coroutines.launch

/**
 * Created with enabled set to true, so once added to a dispatcher it takes every back press until
 * disabled. The activity and type never change, so each press re-reads the same screen's current
 * state.
 */
class BackPressCallbackOtherVersion(
    val activity: BaseActivity,
    val type: Int,
) : OnBackPressedCallback(true) {

    /**
     * Each type value belongs to one activity class, and the cast fails if activity is some other
     * class. Unknown types fall to ForgotPasswordNewActivity.
     */
    override fun handleOnBackPressed() {
        // Each branch ends the when, so at most one screen's handling runs per press.
        when (type) {
            0 -> {
                // The cast comes before finish(), so an activity of the wrong class throws
                // ClassCastException before the screen closes or onLeave() runs; the same holds in
                // every branch.
                val a = activity as AssistanceCheckoutActivity
                a.finish()
                // Most screens finish first and then call onLeave(), which runs while the activity
                // is finishing.
                a.onLeave()
            }
            1 -> {
                val a = activity as HiredAssistanceActivity
                a.finish()
                a.onLeave()
            }
            3 -> {
                val a = activity as RegularizeActivity
                a.finish()
                a.onLeave()
            }
            5 -> {
                val a = activity as TagCheckoutActivity
                a.finish()
                a.onLeave()
            }
            6 -> {
                val a = activity as TagDashboardActivity
                // eventView is copied into a local so that Kotlin can smart-cast it to non-null
                // after the null check below.
                val eventView = a.eventView
                // Branches are tried in order, and each press closes only one layer: with both an
                // expanded event view and the legacy vehicle sheet open, the first press acts on
                // the event view.
                when {
                    // An open event view is unwound page by page before the screen can close.
                    eventView != null && eventView.isExpanded -> {
                        val page = eventView.currentPage
                        if (page > 0) {
                            // The step back is normally one page, and only page 2 without a cancel
                            // option jumps two. For example, page 3 goes to 2, page 2 with
                            // hasCancelOption goes to 1, and page 2 without it goes to 0, skipping
                            // page 1.
                            eventView.pager.setCurrentItem(
                                page - if (eventView.hasCancelOption || page != 2) 1 else 2,
                                true
                            )
                        } else {
                            // On page 0 the view is closed instead. The screen stays open until a
                            // later press finds the view not expanded.
                            eventView.close(true)
                        }
                    }
                    // Reached only when no event view is expanded; hiding the sheet uses up the
                    // press without finishing the screen.
                    a.vehicleBottomSheetLegacy.open -> {
                        a.vehicleBottomSheetLegacy.hide()
                    }
                    else -> {
                        a.finish()
                        a.onLeave()
                    }
                }
            }
            9 -> {
                val a = activity as TagReleaseActivity
                a.finish()
                a.onLeave()
            }
            10 -> {
                val a = activity as TagReplaceActivity
                a.finish()
                a.onLeave()
            }
            11 -> {
                val a = activity as TagRequestActivity
                a.finish()
                a.onLeave()
            }
            12 -> {
                val a = activity as TagRequestConfirmationActivity
                a.finish()
                a.onLeave()
            }
            15 -> {
                val a = activity as InsurerDashboardActivity
                a.finish()
                a.onLeave()
            }
            16 -> {
                val a = activity as InsurerFormActivity
                if (a.modalBottomSheetState.isVisible) {
                    // While the modal sheet is visible, back launches the sheet coroutine in the
                    // activity scope and keeps the screen open.
                    a.scope.launch(block = FormSuspendLambda(a, null, 3))
                } else {
                    a.finish()
                    a.onLeave()
                }
            }
            17 -> {
                val a = activity as InsurerSavedActivity
                // Same sheet-first rule as type 16, but this branch launches InsurerSheetToggle
                // and, when leaving, sets a result.
                if (a.modalBottomSheetState.isVisible) {
                    a.scope.launch(block = InsurerSheetToggle(a, null, 11))
                } else {
                    // A result code of -1, which equals Activity.RESULT_OK, returns the original
                    // intent to the caller.
                    a.setResult(-1, a.intent)
                    // setResult runs before finish(), so the result is already set when the
                    // activity starts finishing.
                    a.finish()
                    a.onLeave()
                }
            }
            19 -> {
                val a = activity as FineAppealCarouselActivity
                a.finish()
                a.onLeave()
            }
            22 -> {
                val a = activity as BookingAvailabilityActivity
                // Sheet-first as in type 16; leaving this screen sets no result here, unlike types
                // 17 and 28.
                if (a.modalBottomSheetState.isVisible) {
                    a.scope.launch(block = BookingAvailabilitySheetCoroutine(a, null, 5))
                } else {
                    a.finish()
                    a.onLeave()
                }
            }
            28 -> {
                val a = activity as AccountUserEditActivity
                // Close order: the expanded options sheet, then the cancel confirmation, then the
                // screen itself.
                if (a.comboAccountOptionsBottomSheet.expanded) {
                    // An expanded options sheet uses up the press through animateIn(true); neither
                    // the cancel sheet nor the keyboard is touched on that press.
                    a.comboAccountOptionsBottomSheet.animateIn(true)
                } else if (a.cancelSlideConfirmBottomSheet.open) {
                    a.cancelSlideConfirmBottomSheet.hide()
                } else {
                    // The ?. call skips hiding when keyboardController is null, and the result and
                    // finish steps still follow.
                    a.keyboardController?.hide()
                    // Hides the keyboard and returns RESULT_OK with the intent before closing.
                    a.setResult(-1, a.intent)
                    a.finish()
                    a.onLeave()
                    a.finishAfterTransition()
                }
            }
            else -> {
                // Types with no branch above, such as 2, 4, 7 or 8, land here, so their activity
                // must be ForgotPasswordNewActivity or the cast throws. Like type 28, this branch
                // returns RESULT_OK with the intent, but without the sheet or keyboard steps.
                val a = activity as ForgotPasswordNewActivity
                a.setResult(-1, a.intent)
                a.finish()
                a.onLeave()
                a.finishAfterTransition()
            }
        }
    }
}
