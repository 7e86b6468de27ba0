/*
 * Listens to the installment selector and the slide-to-pay control of a ProductBuyDialog. It
 * either stores the chosen monthly payment and slides the sheet back, or confirms the payment.
 */
package app.productbuy.listeners

import android.view.View
import app.analytics.AnalyticsTracker
import app.ui.components.DismissListener
import app.ui.components.ItemSelectionListener
import app.ui.components.LongPressListener
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.model.MonthlyPayment

class PaymentSelectionListener(val dialog: ProductBuyDialog) : DismissListener, LongPressListener, ItemSelectionListener {
    override fun onItemSelected(view: View?, item: br.com.dormerix.zonaazul.model.Comparable?) {
        // The item must be a MonthlyPayment, otherwise the cast throws. Clearing
        // installmentsVisible keeps the dialog open when the selector's close animation ends
        // (DialogAnimationListener type 2).
        val payment = item as MonthlyPayment
        dialog.installmentsVisible = false
        dialog.binding.outsideView.visibility = View.VISIBLE
        dialog.slideSheet(true)
        dialog.selectedMonthlyPayment = payment
        dialog.binding.setMonthlyPayment(payment)
        AnalyticsTracker.getInstance(dialog).logSimpleEvent("select_payment_installments")
    }

    // Closing the installment selector is handled by its close animation (DialogAnimationListener).
    override fun onDismiss() {}

    override fun onLongPress() {
        val dialog = this.dialog
        AnalyticsTracker.getInstance(dialog).trackEvent(dialog.logTag, "alerta", "click", "deslizar-confirmar", null, false)
        val dialog2 = this.dialog
        AnalyticsTracker.getInstance(dialog2).logSimpleEvent("slide_to_pay")
        // A long press confirms with false, after logging both the tracked event and the simple
        // event.
        dialog2.confirmPayment(false)
    }
}
