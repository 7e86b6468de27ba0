/*
 * Bottom-sheet view that displays a Banner. init attaches the inflated layout, fills the base
 * block and behavior fields, registers a state callback, starts collapsed and wires the close
 * button. Callers assign banner and then call show, which pushes it into the binding before the
 * base show runs.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import callbacks.BottomSheetStateCallback
import sheets.BaseBottomSheet
import app.sheet.OdometerListener
import sheets.BottomSheetClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.Banner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.OdometerBottomSheetBinding

class OdometerBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: OdometerBottomSheetBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), 2131624165, this, true
    )

    lateinit var listener : OdometerListener

    var banner: Banner? = null

    init {
        block = binding.block
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 19))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.closeButton.setOnClickListener(BottomSheetClickListener(this, 1))
    }

    override fun show() {
        // This assigns even when banner is null, so a null banner clears whatever an earlier show
        // bound.
        binding.banner = banner
        super.show()
    }

}
