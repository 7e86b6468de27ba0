/*
 * Form listener for MicroInsurancePhoneActivity. Text changes store phoneNumber, a click sends it
 * as a ValuesEvent on the default EventBus, and window insets keep btnContinue above the keyboard
 * or the navigation bar.
 */
package app.listeners2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.events.ValuesEvent
import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener
import br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class MicroInsurancePhoneListener(val activity: MicroInsurancePhoneActivity) : 
    FormFieldListener, 
    InputEventListener, 
    OnApplyWindowInsetsListener {

    override fun onViewClick(view: View) {
        val phone = activity.phoneNumber
        // Nothing is sent until text has arrived through onTextChanged, since this listener sets
        // phoneNumber only there.
        if (phone != null) {
            val requestData = HashMap<String, String>()
            requestData["phoneNumber"] = phone
            
            activity.binding.loading.show()
            
            // The posted event is also stored in pendingRequest on the activity, with the number
            // under the key phoneNumber.
            activity.pendingRequest = ValuesEvent(requestData)
            val eventBus = EventBus.getDefault()
            eventBus.post(activity.pendingRequest)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        val buttonContainer = activity.binding.btnContinue
        val layoutParams = buttonContainer.getLayoutParams() as ViewGroup.MarginLayoutParams

        // Uses the navigation-bar height while the keyboard is hidden, and the keyboard height
        // while it is shown.
        val bottomMargin = if (!imeVisible) navBarInsets.bottom else imeInsets.bottom
        layoutParams.bottomMargin = bottomMargin
        buttonContainer.layoutParams = layoutParams

        return insets
    }

    override fun onTextChanged(text: String, viewId: Int, rawText: String, flag: Boolean) {
        activity.phoneNumber = text
    }
}
