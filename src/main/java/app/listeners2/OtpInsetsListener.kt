/*
 * Serves three roles on the OTP request screen, all acting on the continue button. Keyboard insets
 * show the button and lift it above the keyboard, or hide it when the keyboard closes. Text
 * changes in the phone field enable the button from the inputCode check. A click sends the request
 * only while the button is enabled.
 */
package app.listeners2

import androidx.core.graphics.Insets

import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity
import br.com.jalravo.ftz.R

import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener

/**
 * Listener para tratar os eventos de insets do sistema, text change dos campos e o click do botão
 * da tela de otp request.
 */
class OtpInsetsListener(
    private val activity: OTPRequestCodeActivity
) : InputEventListener, FormFieldListener, OnApplyWindowInsetsListener {

    override fun onViewClick(view: View) {
        // Ignores clicks while the button is disabled, so the enabled flag set in onTextChanged
        // also gates the request.
        if (activity.binding.continueButton.isEnabled) {
            activity.sendOtpRequest()
        }
    }

    /**
     * With the keyboard open and 800 px high, the button becomes visible with an 800 px bottom
     * margin; when closed it becomes GONE with margin 0.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ime = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        with(activity.binding.continueButton) {
            visibility = if (ime) View.VISIBLE else View.GONE
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = if (ime) imeHeight else 0
                // Assigning the params back makes the view apply the changed margin.
                layoutParams = this
            }
        }

        // Insets are returned unconsumed, so other views still receive them.
        return insets
    }

    override fun onTextChanged(inputId: String, inputViewId: Int, inputText: String, inputHasValue: Boolean) {
        when (inputViewId) {
            R.id.input_phone -> {
                // Only the phone field is handled; a null inputCode leaves the button disabled.
                activity.binding.continueButton.isEnabled = activity.inputCode?.checked == true
            }
        }
    }

}
