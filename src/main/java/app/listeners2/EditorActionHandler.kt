/*
 * Lets one editor-action listener class serve four screens: the action code chosen at construction
 * picks the handler, and that handler casts target to the one type it expects. Three handlers act
 * only on the Done key and one only on Next. The listener returns false in every case.
 */
package app.listeners2

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import app.sheet.MaintenanceSelectPartsSheet
import br.com.dormerix.zonaazul.activity.RedeemCodeActivity
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity
import br.com.dormerix.zonaazul.view.FormMaskedInputView

/**
 * target must match the type that the chosen action code expects, or the cast in that handler
 * throws ClassCastException.
 */
class EditorActionHandler(val target: KeyEvent.Callback, val action: Int): OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(action) {
            // The codes do not line up with the method numbers: 1 goes to onEditorAction3, and any
            // code other than 0, 1 or 2 goes to onEditorAction1.
            0 -> onEditorAction0(actionId, event)
            1 -> onEditorAction3(actionId, event)
            2 -> onEditorAction2(v, actionId, event)
            else -> onEditorAction1(v, actionId, event)
        }

        // Returning false leaves the event unconsumed, so the platform's default IME handling
        // still runs after each handler.
        return false
    }

    private fun onEditorAction0(actionId: Int, @Suppress("UNUSED_PARAMETER") event: KeyEvent?) {
        val activity = (target as RedeemCodeActivity)

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done only submits when the confirm button is enabled, so the keyboard cannot get
            // round the button's own enabled rules.
            if (activity.binding.confirmButton.isEnabled) {
                activity.submitCode()
            }
        }
    }

    private fun onEditorAction1(@Suppress("UNUSED_PARAMETER") v: TextView?, actionId: Int, @Suppress("UNUSED_PARAMETER") event: KeyEvent?) {
        val sheet = (target as MaintenanceSelectPartsSheet)

        if(actionId == EditorInfo.IME_ACTION_DONE){
            // Focus is cleared before the keyboard is hidden, which leaves no field active on the
            // sheet.
            sheet.binding.odometerInput.clearFocus()
            sheet.hideKeyboard()
        }
    }

    private fun onEditorAction2(@Suppress("UNUSED_PARAMETER") v: TextView?, actionId: Int, @Suppress("UNUSED_PARAMETER") event: KeyEvent?) {
        val input = (target as FormMaskedInputView)

        // This reacts to Next, not Done, and passes the source view to the listener (none when
        // the view is null).
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (v != null) input.keyboardSubmitListener?.onViewClick(v)
        }
    }

    private fun onEditorAction3(actionId: Int, @Suppress("UNUSED_PARAMETER") event: KeyEvent?) {
        val activity = (target as RegisterInfoActivity)

        activity.run {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The enabled primary button acts as the check that the input is valid before the
                // text is returned.
                if(binding.primaryButton.isEnabled) {
                    // The entered text goes back under the "document" key on the activity's own
                    // intent, set with RESULT_OK just before the activity finishes.
                    intent.putExtra("document", inputText.text)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    applyCloseTransition()
                }
            }
        }
    }

}
