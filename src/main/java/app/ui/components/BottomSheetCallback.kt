/*
 * Keeps each sheet's own state field in step with its BottomSheetBehavior and turns the move to
 * STATE_HIDDEN into the matching listener call. The behaviour calls onStateChanged on every
 * change, so the state is stored before any listener runs, and a listener that reads it already
 * sees hidden.
 */
package app.ui.components

import android.view.View
import app.sheet.BottomSheetView
import app.sheet.ConfirmDocumentSheet
import app.sheet.TagCanceledSheet
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * State callback of the app's bottom sheets (the app.sheet sheets and SelectVehicleBottomSheet): it records each new
 * state of the behaviour on the sheet, whose isOpen reads it. [kind] names the sheet it was made for. A confirmation
 * sheet that closes tells its listener how (dismissType: 1 confirmed, 0 refused, 2 closed without a button); the
 * tag-canceled sheet, closed by one of its buttons, tells its listener to go on.
 */
class BottomSheetCallback(val target: Any, val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // A target of neither type stores no state, yet still reaches the checks below.
        when (val sheet = target) {
            is SelectVehicleBottomSheet -> sheet.sheetState = newState
            is BottomSheetView -> sheet.currentState = newState
        }
        if (target is ConfirmDocumentSheet && newState == BottomSheetBehavior.STATE_HIDDEN) {
            target.listener?.onDismissType(target.dismissType)
        }
        // Hidden with confirm still false, the sheet tells no one.
        if (target is TagCanceledSheet && newState == BottomSheetBehavior.STATE_HIDDEN && target.confirm) target.listener?.onTagCanceled()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
