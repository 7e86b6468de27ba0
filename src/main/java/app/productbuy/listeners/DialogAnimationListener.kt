/*
 * Drives the overlays and teardown of several sheets and dialogs from their view animations. The
 * int type picks which component target must be, and each callback casts target to that class.
 * onAnimationStart makes the dim overlay visible. onAnimationEnd hides it and, depending on show,
 * closes the dialog or detaches the view from the activity's content root. A second pass then
 * clears the component's animating flag. For type 2, the end of the animation also feeds back into
 * the ProductBuyDialog reached through the selector's PaymentSelectionListener.
 */
package app.productbuy.listeners

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import app.analytics.AnalyticsTracker
import app.sheet.BottomSheetView
import app.zalsalor.ActionSheetDialog
import app.zalsalor.InsurancePaymentSheet
import app.zalsalor.TagCancelSheet
import app.ui.components.ComboSelectorView
import app.ui.components.RetrieveMessageView
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.jalravo.ftz.R

// type selects which component target is and how it is shown or removed
class DialogAnimationListener private constructor(
    val type: Int,
    val show: Boolean,
    val target: KeyEvent.Callback
) : Animation.AnimationListener {

    /**
     * A FrameLayout is a View and so a KeyEvent.Callback, so this only forwards it as target. The
     * layout's class must still be the one type names, or the casts in the callbacks throw
     * ClassCastException.
     */
    constructor(layout: FrameLayout, show: Boolean, type: Int) : this(
        type,
        show,
        layout
    )

    /**
     * Any KeyEvent.Callback is accepted here, so nothing at construction checks that target fits
     * type.
     */
    constructor(show: Boolean, target: KeyEvent.Callback, type: Int) : this(
        type,
        show,
        target
    )

    private fun onShowAnimationEnd(animation: Animation) {}

    private fun onHideAnimationEnd(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {
        // Dialogs 0 and 1 show their overlay only on a show animation, and the bottom sheet (4)
        // shows its block only on a hide animation. The remaining types ignore show and decide
        // from their own expanded or dismissed state.
        when (type) {
            0 -> if (show) {
                val t = target as CancelDialog
                t.binding.overlay.visibility = View.VISIBLE
            }

            1 -> if (show) {
                val t = target as ProductBuyDialog
                t.binding.outsideView.visibility = View.VISIBLE
            }

            2 -> {
                val t = target as ComboSelectorView
                if (t.expanded) {
                    t.binding.overlay.visibility = View.VISIBLE
                }
            }

            3 -> {
                val t = target as RetrieveMessageView
                if (t.dismissed) {
                    t.binding.overlay.visibility = View.VISIBLE
                }
            }

            4 -> if (!show) {
                val t = target as BottomSheetView
                t.block?.visibility = View.VISIBLE
            }

            5 -> {
                val t = target as TagCancelSheet
                if (t.isExpanded) {
                    t.binding.overlay.visibility = View.VISIBLE
                }
            }

            6 -> {
                val t = target as ActionSheetDialog
                if (t.dismissed) {
                    t.binding.overlay.visibility = View.VISIBLE
                }
            }

            else -> {
                // Every type other than 0 to 6 lands here, so an unknown type with any other
                // target fails on this cast.
                val t = target as InsurancePaymentSheet
                if (t.isExpanded) {
                    t.binding.overlay.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        // In this pass, types 0 and 1 act only when show is false, while all other types act only
        // when show is true.
        when (type) {
            0 -> if (!show) {
                val t = target as CancelDialog
                t.binding.overlay.visibility = View.GONE
                // onBackPressed runs after the overlay is gone, so the dialog is closed only once
                // its hide animation has finished.
                t.onBackPressed()
            }

            1 -> if (!show) {
                val t = target as ProductBuyDialog
                t.binding.outsideView.visibility = View.GONE
                t.onBackPressed()
            }

            2 -> if (show) {
                val t = target as ComboSelectorView
                t.binding.overlay.visibility = View.GONE
                val activity = t.activity
                // The view is hidden and then removed from android.R.id.content; removal is
                // skipped without error if the root lookup returns null.
                t.visibility = View.GONE
                val root = activity.findViewById<ViewGroup>(android.R.id.content)
                root?.removeView(t)
                if (t.dismissListener != null) {
                    // The cast assumes the selector's dismiss listener is a
                    // PaymentSelectionListener; any other non-null listener throws
                    // ClassCastException here.
                    val listener = t.dismissListener as PaymentSelectionListener
                    val dialog = listener.dialog
                    val monthlyPayment = dialog.selectedMonthlyPayment
                    // Taxes apply only when a monthly payment is selected, hasInterest is exactly
                    // true (null counts as false) and interestRate is set. Then, with
                    // taxesAutoOptIn, confirming stays disabled until autoOptInSelected, the same
                    // rule DialogClickListener action 1 applies when toggling.
                    val hasTaxes = monthlyPayment != null && monthlyPayment.hasInterest == true && monthlyPayment.interestRate != null
                    if (hasTaxes && dialog.taxesAutoOptIn) {
                        dialog.binding.confirmView.setActionEnabled(dialog.autoOptInSelected)
                    }
                    // PaymentSelectionListener.onItemSelected clears installmentsVisible. So a
                    // close after choosing an installment keeps the dialog open and re-tracks its
                    // confirmation screen, while a close with the flag still set finishes the
                    // dialog.
                    if (dialog.installmentsVisible) {
                        dialog.finish()
                    } else {
                        val type = dialog.paymentKind
                        if (type != null) {
                            // getScreenName must return non-null here, since !! throws otherwise.
                            // The name is stored in logTag, which DialogClickListener and
                            // PaymentSelectionListener reuse for their events.
                            dialog.logTag = AnalyticsTracker.getScreenName(type, R.string.screen_payment_confirmation, dialog)!!
                            AnalyticsTracker.getInstance(dialog).trackScreen(dialog, dialog.logTag)
                        }
                    }
                }
            }

            3 -> if (show) {
                val t = target as RetrieveMessageView
                t.binding.overlay.visibility = View.GONE
                val activity = t.activity
                t.visibility = View.GONE
                // RetrieveMessageView's activity may be null, in which case the view is hidden but
                // not removed, and dismissListener is still notified.
                activity?.findViewById<ViewGroup>(android.R.id.content)?.removeView(t)
                t.dismissListener?.dismiss()
            }

            4 -> if (show) {
                val t = target as BottomSheetView
                t.block?.visibility = View.GONE
            }

            5 -> if (show) {
                val t = target as TagCancelSheet
                t.binding.overlay.visibility = View.GONE
                val activity = t.activity
                t.visibility = View.GONE
                activity.findViewById<ViewGroup>(android.R.id.content)?.removeView(t)
            }

            6 -> if (show) {
                val t = target as ActionSheetDialog
                t.binding.overlay.visibility = View.GONE
                val activity = t.activity
                t.visibility = View.GONE
                activity.findViewById<ViewGroup>(android.R.id.content)?.removeView(t)
                // onRetry is called only after the sheet has been removed from the content root.
                t.optionsListener?.onRetry()
            }

            else -> if (show) {
                val t = target as InsurancePaymentSheet
                t.binding.overlay.visibility = View.GONE
                val activity = t.activity
                t.visibility = View.GONE
                activity.findViewById<ViewGroup>(android.R.id.content)?.removeView(t)
            }
        }

        // This pass runs after the one above for every animation, whatever show is, so the
        // animating flag is cleared even when the first pass did nothing.
        when (type) {
            0 -> {
                val t = target as CancelDialog
                t.animating = false
            }

            1 -> {
                val t = target as ProductBuyDialog
                t.animating = false
            }

            2 -> {
                val t = target as ComboSelectorView
                t.animating = false
            }

            3 -> {
                val t = target as RetrieveMessageView
                t.animating = false
            }

            // BottomSheetView has no animating flag to reset.
            4 -> {}

            5 -> {
                val t = target as TagCancelSheet
                t.animating = false
            }

            6 -> {
                val t = target as ActionSheetDialog
                t.animating = false
            }

            else -> {
                val t = target as InsurancePaymentSheet
                t.animating = false
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
