/*
 * Handles input on the forgot-password screen. Document and e-mail edits update the activity's
 * currentUser and refresh the submit state. The document check accepts a CPF or CNPJ chosen by
 * formatted length. A click either closes the screen after success or sends the request as a
 * KeyValuePair on the default EventBus, kept on the activity as validateRequest.
 */
package app.listeners2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.events.KeyValuePair
import app.ui.components.DocumentValidationListener
import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus

class ForgotPasswordFormListener(
    private val activity: ForgotPasswordActivity
) : DocumentValidationListener, FormFieldListener, InputEventListener {

    /**
     * Once the success container is visible, a click only closes the screen.
     */
    override fun onViewClick(view: View) {
        if (activity.binding.successContainer.visibility == View.VISIBLE) {
            activity.finish()
            return
        }

        // Proceeds only when updateSubmitState(true) returns true. It hides the keyboard and shows
        // loading before posting the document and e-mail pair.
        if (activity.updateSubmitState(true)) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(activity.binding.root.windowToken, 0)

            activity.binding.loading.show()
            activity.validateRequest = KeyValuePair(
                activity.currentUser?.document,
                activity.currentUser?.email
            )
            EventBus.getDefault().post(activity.validateRequest)
        }
    }

    /**
     * A null value counts as length 0 and fails. On success, focus jumps to the e-mail field; for
     * example, a valid 14-character CPF moves the cursor there.
     */
    override fun matches(field: String?, value: String?): Boolean {
        // A formatted CPF has 14 characters, a formatted CNPJ has 18
        val isValid = when (value?.length ?: 0) {
            14 -> ValidationUtils.isValidCpf(value)
            18 -> ValidationUtils.isValidCnpj(value)
            else -> false
        }

        if (isValid) {
            activity.emailInput?.requestFocus()
        }

        return isValid
    }

    override fun onTextChanged(char: String?, id: Int, startPosition: String?, before: Boolean) {
        when (id) {
            R.id.input_mail -> activity.currentUser?.email = char
            R.id.input_document -> {
                // More than 11 characters switches the field to the CNPJ mask
                val mask = if ((char?.length ?: 0) > 11) {
                    "##.###.###/####-##"
                } else {
                    "###.###.###-###"
                }
                // Setting the mask only when it differs avoids reassigning it on every keystroke.
                // For example, a 12-character entry switches the mask once and then keeps it.
                if (activity.documentInput?.mask != mask) {
                    activity.documentInput?.mask = mask
                }
                activity.currentUser?.document = char
            }
        }

        // Runs after every change, including ids not matched above, so the submit state follows
        // the latest input.
        activity.updateSubmitState(false)
    }
}
