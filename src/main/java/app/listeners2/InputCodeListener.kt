/*
 * Listener for the app.insurer.BaseActivity code-entry screen that keeps performButton in step
 * with the keyboard and the code field. onApplyWindowInsets shows the button only while the
 * keyboard is visible and lifts it by the keyboard height. onTextChanged enables the button from
 * the masked input's checked state. onViewClick submits mainInput's text through onCodeEntered
 * only while the button is enabled.
 */
package app.listeners2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.insurer.BaseActivity
import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener
import br.com.dormerix.zonaazul.view.FormMaskedInputView

/**
 * For app.insurer.BaseActivity kind 1 (the code-entry screen; its submit button is performButton).
 * Keeps the confirm button tied to the keyboard and to the code field's checked state.
 */
class InputCodeListener(val activity: BaseActivity) : FormFieldListener, OnApplyWindowInsetsListener, InputEventListener {

    override fun onViewClick(inputEvent: View) {
        // The enabled state doubles as the validity gate, so a click with an unchecked code does
        // nothing.
        if (activity.getBinding().performButton.isEnabled) {
            activity.onCodeEntered(activity.getBinding().mainInput.text)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        activity.getBinding().performButton.visibility = if (imeVisible) View.VISIBLE else View.GONE
        val params = activity.getBinding().performButton.layoutParams as ViewGroup.MarginLayoutParams
        // The margin goes back to 0 when the keyboard hides, since the button is then gone.
        params.bottomMargin = if (imeVisible) imeBottom else 0
        activity.getBinding().performButton.layoutParams = params

        return insets
    }

    override fun onTextChanged(text: String, viewId: Int, rawText: String, flag: Boolean) {
        if (viewId == activity.getBinding().mainInput.id) {
            val checked = (activity.inputView as FormMaskedInputView).checked
            activity.getBinding().performButton.isEnabled = checked
        }
    }
}
