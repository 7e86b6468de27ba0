/*
 * Bottom-sheet view that shows the ticket of a MicroInsurance receipt. Its layout is inflated
 * straight into the sheet, and init fills the base-class block and bottomSheetBehavior fields,
 * registers a state callback, starts the sheet collapsed and wires the confirm button. Callers set
 * microInsurance before calling show, which copies the ticket into the binding and then hands off
 * to the base show.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import callbacks.BottomSheetStateCallback
import sheets.BaseBottomSheet
import sheets.MicroInsuranceReceiptListener
import sheets.BottomSheetClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.MicroInsurance
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.MicroInsuranceReceiptBottomSheetBinding

class MicroInsuranceReceiptBottomSheet @JvmOverloads constructor(context: Context,
                                                                 attrs : AttributeSet? = null,
                                                                 defStyleAttr : Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so binding
     * must stay declared above init, which reads it. Passing true attaches the inflated views as
     * children of this sheet.
     */
    private val binding: MicroInsuranceReceiptBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131624164, this, true)

    /**
     * This is lateinit, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener : MicroInsuranceReceiptListener

    var microInsurance: MicroInsurance? = null

    init {
        block = binding.block
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 18))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.confirmButton.setOnClickListener(BottomSheetClickListener(this, 0))
    }

    override fun show() {
        // When microInsurance is null, the binding keeps the ticket from any earlier show.
        microInsurance?.let { binding.ticket = it.ticket }
        super.show()
    }

}
