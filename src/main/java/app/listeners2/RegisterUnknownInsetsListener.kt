/*
 * Acts as both the insets listener and the input listener for the register-unknown-model screen.
 * It lifts the submit button clear of the keyboard or system bars and copies the model field's
 * text into the activity.
 */
package app.listeners2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.components.InputEventListener
import br.com.dormerix.zonaazul.activity.RegisterUnknownModelActivity
import br.com.jalravo.ftz.R

class RegisterUnknownInsetsListener(val activity: RegisterUnknownModelActivity) :
    OnApplyWindowInsetsListener, InputEventListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val rawInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navigationInsets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val footerView = activity.binding.submitButton
        val layoutParams = footerView.layoutParams as ViewGroup.MarginLayoutParams
        // Only one inset is applied, never their sum. For example, a keyboard inset of 800 and a
        // bar inset of 48 give a margin of 800 while typing and 48 otherwise.
        layoutParams.bottomMargin = if (!isKeyboardVisible) navigationInsets.bottom else rawInsets
        footerView.layoutParams = layoutParams
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }

    override fun onTextChanged(text: String, inputId: Int, secondaryText: String, flag: Boolean) {
        if (inputId == R.id.input_text) {
            activity.unknownModel = text
        }
    }
}
