/*
 * Bottom sheet with confirm and cancel buttons, wired to TagCanceledClickListener with codes 0 and
 * 1. init fills the base block and behavior fields, registers a state callback and starts
 * collapsed. Callers may assign pendingTag. show runs the base show first and only then clears
 * pendingTag.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import callbacks.BottomSheetStateCallback
import sheets.BaseBottomSheet
import app.sheet.TagCanceledListener
import app.sheet.TagCanceledClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.TagCanceledBottomSheetBinding

class TagCanceledBottomSheet @JvmOverloads constructor(context: Context,
                                                       attrs : AttributeSet? = null,
                                                       defStyleAttr : Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: TagCanceledBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131624175, this, true)

    lateinit var listener : TagCanceledListener

    var pendingTag: String? = null

    /**
     * Declaring show above init does not change construction order, because init still runs with
     * the property initializers when the sheet is built.
     */
    override fun show() {
        super.show()
        // This runs after super.show(), so code that reads pendingTag once show has returned sees
        // null until something sets it again.
        pendingTag = null
    }

    init {
        block = binding.block
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 22))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.confirmButton.setOnClickListener(TagCanceledClickListener(this, 0))
        binding.cancelButton.setOnClickListener(TagCanceledClickListener(this, 1))
    }

}
