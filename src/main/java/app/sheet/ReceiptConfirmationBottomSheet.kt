/*
 * Shows a receipt confirmation sheet for a QuoteSheet. Clicks on block and dialog go to
 * ReceiptConfirmationClickListener modes 0 and 1. The content click, mode 2, is attached only by
 * bindSheet once a quote is present. The content's bottom margin is set to the navigation bar
 * height, so it clears that bar.
 */
package app.sheet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R

import app.binding.SheetBindingBase
import app.ui.dispatch.DispatchRunnable
import app.util2.AppUtils

class ReceiptConfirmationBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomSheetView2(context, attrs, defStyleAttr) {

    @JvmField val binding: SheetBindingBase
    @JvmField var quote: QuoteSheet? = null

    @JvmField
    var eventListener: ReceiptListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_bottom_sheet_receipt_confirmation,
            this,
            true
        )
        binding.block.setOnClickListener(ReceiptConfirmationClickListener(this, 0))
        binding.dialog.setOnClickListener(ReceiptConfirmationClickListener(this, 1))

        // activity is resolved from the context and used to read the navigation bar height.
        activity = AppUtils.getActivity(context)
        val bottomMargin = AppUtils.getNavigationBarHeight(activity)
        val content: View = binding.content
        val params = content.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        content.layoutParams = params
    }

    override fun show() {
        super.show()
        // DispatchRunnable mode 8 runs on the main looper 300 ms after the sheet starts opening.
        Handler(Looper.getMainLooper())
            .postDelayed(DispatchRunnable(this, 8), 300L)
    }

    /**
     * With no quote this does nothing. Otherwise it wires the content click and then shows the
     * sheet (a no-op when it is already open, as on the delayed bind after show).
     */
    fun bindSheet() {
        quote ?: return
        val binding = this.binding
        // block and dialog reach the base class fields only here, not in init.
        block = binding.block
        dialog = binding.dialog
        binding.content.setOnClickListener(ReceiptConfirmationClickListener(this, 2))
        show()
    }

    fun setEventListener(eventListener: ReceiptListener?) {
        this.eventListener = eventListener
    }
}
