/*
 * Runs one of two actions on a MicroInsuranceAddressActivity, chosen by variant: 0 shows the soft
 * keyboard for the first invalid field, and any other value writes the stored zipCode into the
 * zip-code input.
 */
package app.listeners2

import android.view.inputmethod.InputMethodManager
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity

class AddressInputRunnable(
    val activity: MicroInsuranceAddressActivity,
    val variant: Int
) : Runnable {
    override fun run() {
        val activity = this.activity

        when (variant) {
            0 -> {
                val firstInvalidView = activity.firstInvalidView
                if (firstInvalidView != null) {
                    val inputView = firstInvalidView.getEditText()
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
                }
                // Cleared after use so a later run does not reopen the keyboard on the same field.
                activity.firstInvalidView = null
            }
            else -> {
                activity.inputZipCode.setText(activity.zipCode)
            }
        }
    }
}
