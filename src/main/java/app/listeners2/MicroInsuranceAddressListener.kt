/*
 * Form listener for MicroInsuranceAddressActivity that copies each edited field into userAddress
 * and revalidates the form. Picking a state from stateList stores it, closes the list and moves
 * focus to the district field. A click validates with true and, on success, returns the address,
 * microInsurance and activationId to MicroInsuranceActivity. Window insets keep nextButton above
 * the keyboard or the navigation bar.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.listeners.ItemClickListener
import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity
import br.com.jalravo.ftz.R

class MicroInsuranceAddressListener(val activity: MicroInsuranceAddressActivity) : 
    InputEventListener, 
    FormFieldListener, 
    ItemClickListener, 
    OnApplyWindowInsetsListener {

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        // item must be a String or null; any other type makes this cast throw.
        activity.state = item as String?
        activity.userAddress.state = item as String?
        activity.inputState.setText(activity.state)
        activity.stateAdapter.notifyItemChanged(position)
        activity.binding.stateList.visibility = View.GONE
        activity.inputDistrict.requestFocus()
        // Selection, text changes and the zip lookup all call validateFields(false); only the
        // click passes true and uses the result.
        activity.validateFields(false)
    }

    override fun onViewClick(view: View) {
        val isValid = activity.validateFields(true)

        if (isValid) {
            // CLEAR_TOP brings back an existing MicroInsuranceActivity with the address instead of
            // stacking a new one; the forward transition runs as this screen finishes.
            val intent = Intent(activity, MicroInsuranceActivity::class.java)
            intent.putExtra("userAddress", activity.userAddress)
            intent.putExtra("microInsurance", activity.microInsurance)
            intent.putExtra("activationId", activity.activationId)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finishAfterTransition()
            activity.applyForwardTransition()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        val buttonContainer = activity.binding.nextButton
        val layoutParams = buttonContainer.getLayoutParams() as ViewGroup.MarginLayoutParams

        // Only one inset applies at a time: the navigation-bar height while the keyboard is
        // hidden, and the keyboard height while it is shown.
        val bottomMargin = if (!imeVisible) navBarInsets.bottom else imeInsets.bottom
        layoutParams.bottomMargin = bottomMargin
        buttonContainer.layoutParams = layoutParams

        return insets
    }

    override fun onTextChanged(text: String, viewId: Int, rawText: String, flag: Boolean) {
        when (viewId) {
            R.id.input_zip_code -> {
                activity.userAddress.zipCode = text
                // Once the text reaches exactly 8 characters while firstLoad is true, the field
                // loses focus, the keyboard closes and onLocationRefreshed(true) runs. Typing the
                // eighth character triggers this, but a seventh does not.
                if (activity.firstLoad && text.length == 8) {
                    activity.inputZipCode.clearFocus()
                    activity.hideKeyboard()
                    activity.onLocationRefreshed(true)
                    activity.validateFields(false)
                }
            }
            R.id.input_city -> {
                activity.userAddress.city = text
            }
            R.id.input_district -> {
                activity.userAddress.district = text
            }
            R.id.input_street -> {
                activity.userAddress.street = text
            }
            R.id.input_number -> {
                activity.userAddress.number = text
            }
            R.id.input_complement -> {
                activity.userAddress.complement = text
            }
        }

        // Runs for every field id, including ones not matched above, so the form state refreshes
        // after each change.
        activity.validateFields(false)
    }
}
