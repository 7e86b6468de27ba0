/*
 * Bottom sheet that asks for an odometer reading linked to a FuelQuestion. init sets up the
 * behavior and state callback and starts collapsed. It wires the back and confirm buttons to
 * RegisterVehicleOdometerClickListener with codes 0 and 1, and sets no block field here. show
 * binds the current fuelQuestion before the base show. hideKeyboard drops focus from the input and
 * asks InputMethodManager to hide the soft keyboard.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import callbacks.BottomSheetStateCallback
import sheets.BaseBottomSheet
import sheets.RegisterVehicleOdometerListener
import sheets.RegisterVehicleOdometerClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.FuelQuestion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.RegisterVehicleOdometerBottomSheetBinding

class RegisterVehicleOdometerBottomSheet @JvmOverloads constructor(context: Context,
                                                                   attrs : AttributeSet? = null,
                                                                   defStyleAttr : Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: RegisterVehicleOdometerBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131624171, this, true)

    lateinit var listener : RegisterVehicleOdometerListener

    var fuelQuestion: FuelQuestion? = null

    var cache : HashMap<Any, Any>? = null

    init {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 21))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.backButton.setOnClickListener(RegisterVehicleOdometerClickListener(this, 0))
        binding.confirmButton.setOnClickListener(RegisterVehicleOdometerClickListener(this, 1))
    }

    override fun show() {
        // fuelQuestion is bound as is on each show, so a null value clears the earlier binding.
        binding.fuelQuestion = fuelQuestion
        super.show()
    }

    fun hideKeyboard() {
        // The nested input view gives up focus first, so nothing stays focused for text entry once
        // the keyboard is dismissed.
        binding.input.input.clearFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow needs the token of a window this view is attached to, and the
        // root's token is used for that. Flag 0 asks for no special hide behavior.
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

}
