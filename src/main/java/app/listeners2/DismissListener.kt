package app.listeners2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.model.PaymentType

/**
 * In this version: kind 0 is SelectPaymentMethodActivity's payment-type list listener, kind 3
 * VehicleSearchModelActivity's search-view listener (other kinds are kept out, see
 * DismissListenerLibraryCode.kt).
 * One class serves many unrelated callbacks; kind picks the behaviour and target holds the object
 * each branch casts to, so a listener must be built with the kind and target its callbacks expect
 * or the casts fail at runtime.
 */
class DismissListener :
    app.listeners.ItemClickListener, app.ui.components.StatementCallbacks, app.sheet.SheetTagListener {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    private fun noop() {}

    private fun ignoreText(text: String) {}

    private fun ignoreTag(tag: String) {}

    private fun ignoreQuery(query: String) {}

    override fun onItemClick(v: View?, item: Any?, position: Int) {
        val paymentType = item as PaymentType?
        (target as SelectPaymentMethodActivity).onPaymentTypeSelected(paymentType)
    }

    fun onReset() {

    }

    override fun focusInput() {
        val activity = target as VehicleSearchModelActivity
        activity.adapter.setItems(null)

        if (!activity.binding.searchView.hasFocus()) {
            activity.binding.searchView.getInputText().requestFocus()
        }

        activity.showKeyboard(activity.binding.searchView.getInputText())
    }

    override fun setSearchText(text: String?) {
        val activity = target as VehicleSearchModelActivity
        // With no prior search, queries under two characters clear results instead of
        // searching; a null text here throws.
        if (activity.searchRequest == null && text!!.length < 2) {
            activity.adapter.setItems(null)
            activity.binding.emptyView.isGone = true
        } else {
            activity.performSearch(text)
        }
    }

    override fun hideKeyboard() {
        val activity = target as VehicleSearchModelActivity
        activity.binding.searchView.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
    }

    fun onMessage(message: String?) {
    }

    /**
     * Generic constructor; target may be null only for kinds whose callbacks are never invoked.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

}
