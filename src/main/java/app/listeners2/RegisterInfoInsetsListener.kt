/*
 * Listens to RegisterInfoActivity's window insets and input changes. On an inset change, the
 * primary button is shown only while the keyboard is up, and its bottom margin is raised by the
 * keyboard height. On a text change from the main input, the button is enabled according to
 * validity. In CPF mode, the input mask also switches between a shorter and a longer pattern
 * depending on the value's length.
 */
package app.listeners2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.components.InputEventListener
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity

class RegisterInfoInsetsListener(
    activity: RegisterInfoActivity,
) : InputEventListener, OnApplyWindowInsetsListener {

    private val registerInfoActivity: RegisterInfoActivity = activity

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val imeVisible: Boolean = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        registerInfoActivity.binding.primaryButton.visibility =
            if (imeVisible) View.VISIBLE else View.GONE

        (registerInfoActivity.binding.primaryButton.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Setting the margin to the keyboard inset's bottom keeps the button just above the
            // keyboard. It goes back to 0 when the keyboard is hidden.
            it.bottomMargin = if (imeVisible) keyboardHeight else 0
            // Assigning layoutParams back to the view is what makes the changed margin apply.
            registerInfoActivity.binding.primaryButton.layoutParams = it
        }
        // The insets are returned unchanged, so they are not consumed and other views still
        // receive them.
        return windowInsets
    }

    override fun onTextChanged(
        value: String?,
        childId: Int,
        id: String?,
        isValid: Boolean
    ) {
        // Only events from the main input are handled; changes from other children are ignored.
        when (childId) {
            registerInfoActivity.binding.input.id -> {
                registerInfoActivity.binding.primaryButton.isEnabled = isValid
                registerInfoActivity.let { if (it.isCPF) {
                    val mask = when {
                        // Values over 11 characters get "##.###.###/####-##". Eleven or fewer, or
                        // null, get "###.###.###-###".
                        value != null && value.length > 11 -> "##.###.###/####-##"
                        else -> "###.###.###-###"
                    }
                    with(registerInfoActivity.inputText) {
                        // The mask is replaced only when one is already set and differs, so it is
                        // not reapplied on every keystroke.
                        if (this.mask != null && this.mask != mask) {
                            setMask(mask)
                        }
                        text
                    }
                }
                else {
                    registerInfoActivity.inputText.text
                } }
            }
        }
    }
}
