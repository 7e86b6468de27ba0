package app.listeners2

import app.util2.ValidationUtils
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.model.PaymentType
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import components.TextInputSheet
import app.events.VehicleDebitEvent
import app.cache.VehicleRepository

/**
 * One class serves many unrelated callbacks; kind picks the behaviour and target holds the object
 * each branch casts to, so a listener must be built with the kind and target its callbacks expect
 * or the casts fail at runtime.
 */
class DismissListener :
    app.listeners.ItemClickListener, app.ui.components.StatementCallbacks, app.sheet.DismissListener,
    app.ui.components.VehicleSelectionListener, app.ui.components.DismissListener, app.sheet.SheetTagListener {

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

    override fun dismiss() {
        val sheet = target as TextInputSheet
        sheet.commit(sheet.inputField.getEditText())
    }

    fun onReset() {

    }

    override fun onSelectId(id: Long?) {
        when (kind) {
            7 -> {
                (target as BookingFeatureActivity).onVehicleIdSelected(id)
            }

            else -> {
                (target as VehicleLicensingActivity).onVehicleIdSelected(id)
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            7 -> {
                (target as BookingFeatureActivity).showAddVehicle()
            }

            else -> {
                val activity = target as VehicleLicensingActivity
                val intent = Intent(activity, RegisterVehicleActivity::class.java)
                intent.putExtra("REQUEST_CODE", 205)
                activity.registerVehicleLauncher.launch(intent)

                activity.onAddVehicleOpened()
            }
        }
    }

    fun onImageReady() {
        val activity = target as VehicleCRLVActivity
        activity.binding.loading.show()

        val debitRequest = VehicleDebitRequest(
            activity.vehicle?.registrationPlate,
            activity.vehicle?.renavam,
            activity.vehicle?.ownersDocument,
            activity.vehicle?.state
        )
        debitRequest.image = activity.capturedImage

        activity.debitEvent = VehicleDebitEvent(debitRequest)

        org.greenrobot.eventbus.EventBus.getDefault().post(activity.debitEvent)
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            7 -> {
                val activity = target as BookingFeatureActivity
                activity.vehicle = VehicleRepository.getSelectedVehicle(activity)
            }

            else -> {
                // Reload runs only when the selected id changes, avoiding repeat loads for the
                // same vehicle.
                val activity = target as VehicleLicensingActivity
                val selected = activity.selectedVehicle
                // Only reload when a different vehicle was picked
                if (vehicle?.id != (selected.value as Vehicle?)?.id) {
                    selected.value = vehicle
                    activity.reload(true)
                }
            }
        }
    }

    override fun onSearchStarted(text: String?) {
        when (kind) {
            1 -> {
                (target as RalvoTorSearchActivity).binding.loadingView.isVisible = true
            }
        }
    }

    fun onImageError(error: Throwable) {
        val activity = target as VehicleCRLVActivity
        activity.binding.loading.hide()
        ValidationUtils.showGenericError(activity, null)
    }

    override fun onDismiss() {
        val activity = target as AccountUserEditActivity
        activity.emailForm?.setEmail(activity.user.email)
        activity.onEditFinished(true)
    }

    fun onProgress(vararg arr: Int?) {

    }

    override fun onSearchCleared() {
        when (kind) {
            1 -> {
                (target as RalvoTorSearchActivity).adapter.d(null)
            }

            else -> {
                val activity = target as VehicleSearchModelActivity
                activity.adapter.d(null)

                if (!activity.binding.searchBar.hasFocus()) {
                    activity.binding.searchBar.getInputText().requestFocus()
                }

                activity.showKeyboard(activity.binding.searchBar.getInputText())
            }
        }
    }

    override fun onSearchTextChanged(text: String?) {
        when (kind) {
            1 -> {
                val activity = target as RalvoTorSearchActivity
                if (!activity.hasSearched) {
                    activity.binding.emptyState.hide()
                }
                activity.binding.loadingView.isVisible = true
                activity.viewModel.search(text, true)
            }

            else -> {
                val activity = target as VehicleSearchModelActivity
                // With no prior search, queries under two characters clear results instead of
                // searching; a null text here throws.
                if (!activity.hasSearched && text!!.length < 2) {
                    activity.adapter.d(null)
                    activity.binding.emptyView.isGone = true
                } else {
                    activity.search(text)
                }
            }
        }
    }

    override fun onSearchDone() {
        when (kind) {
            1 -> {}
            else -> {
                val activity = target as VehicleSearchModelActivity
                activity.binding.searchBar.clearFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
            }
        }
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
