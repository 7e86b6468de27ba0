package app.ui.components

import android.view.View
import app.sheet.BottomSheetView
import app.sheet.ConfirmDocumentSheet
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * State callback of the app's bottom sheets (the app.sheet sheets and SelectVehicleBottomSheet): it records each new
 * state of the behaviour on the sheet, whose isOpen reads it. [kind] names the sheet it was made for.
 */
class BottomSheetCallback(val target: Any, val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (val sheet = target) {
            is SelectVehicleBottomSheet -> sheet.sheetState = newState
            is BottomSheetView -> sheet.currentState = newState
        }
        // The document question (kind 5) tells its screen which answer closed it.
        if (kind == 5 && newState == BottomSheetBehavior.STATE_HIDDEN) (target as ConfirmDocumentSheet).listener?.onDismissType(target.dismissType)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
