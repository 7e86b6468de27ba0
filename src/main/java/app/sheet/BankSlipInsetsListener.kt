/*
 * Ties a PasswordSheet's password input and the window insets to its submit button. Text changes
 * enable the button, and inset changes move the container and slide the button with the keyboard.
 */
package app.sheet

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.ui.components.InputEventListener
import br.com.jalravo.ftz.R

class BankSlipInsetsListener(private val owner: PasswordSheet): InputEventListener, OnApplyWindowInsetsListener {

    /**
     * Enables submit once the password has at least two characters, with null text counting as
     * zero: "a" leaves it disabled, "ab" enables it.
     */
    override fun onTextChanged(name: String?, fieldId: Int, origin: String?, isValid: Boolean) {
        when(fieldId) {
            R.id.input_password -> {
                val complete = (owner.maskedInput?.text?.length ?: 0) > 1
                owner.binding.submitButton.isEnabled = complete
            }
        }
    }

    /**
     * With the keyboard visible, the container sits above it and the button slides in fully
     * opaque. Otherwise the container clears only the navigation bar, and the button drops by its
     * own height while fading out, both over 200 ms. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboard = insets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val b = owner.binding.submitButton
        owner.binding.container.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = if (keyboard) keyboardHeight else navHeight
        }
        b
            .animate()
            .translationY(if (keyboard) 0F else b.height.toFloat())
            .alpha(if (keyboard) 1F else 0F)
            .setDuration(200L)
            .start()

        return insets
    }

}
