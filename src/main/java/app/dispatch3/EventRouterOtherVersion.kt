// App code of another version that R8 merged into app.dispatch3.EventRouter: the search-field callbacks (focus, query,
// clear) of a components.SearchFieldView and an action-button hook through actions.ActionDispatcher (neither class
// exists in this version), and the vehicle-sheet callbacks of kind 17 and of the booking screen; nothing creates an
// EventRouter for them. Moved here unchanged; the file stays out of the build.
package app.dispatch3

import android.view.inputmethod.InputMethodManager
import actions.ActionDispatcher
import components.SearchFieldView
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.model.Vehicle

/**
 * Each method casts target to the class that its kind calls for. The class keeps no state besides
 * target and kind, so calls can come in any order.
 */
class EventRouterOtherVersion(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) {

    /**
     * Suggestions are cleared first, then focus is requested, then the keyboard is shown for the
     * input text.
     */
    fun onSearchFocusRequested() {
        val searchField = target as SearchFieldView
        val binding = searchField.binding
        val adapter = searchField.adapter
        if (adapter != null) {
            // Clears the current suggestions before focus moves to the input.
            adapter.setItems(null)
        }
        // Focus is requested only when the field lacks it, so a repeated call does not refocus.
        if (!binding.inputField.hasFocus()) {
            binding.inputField.getInputText().requestFocus()
        }
        // The input text is fetched after the focus step, and it is the view the keyboard is shown
        // for.
        val inputText = binding.inputField.getInputText()
        // The keyboard opens only when the field does not suppress it. Flag 1 is SHOW_IMPLICIT.
        if (!searchField.keyboardSuppressed) {
            // A missing input method service yields null, and the keyboard step is then skipped
            // without error.
            val inputMethodManager =
                searchField.context.getSystemService("input_method") as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(inputText, 1)
            }
        }
    }

    fun onQueryChanged(query: String?) {
        // All query handling happens in applyQuery, which receives the field and the query,
        // including a null query.
        SearchFieldView.applyQuery(target as SearchFieldView, query)
    }

    fun onSearchCleared() {
        val searchField = target as SearchFieldView
        // Suggestions are hidden before focus leaves the input field.
        searchField.hideSuggestions()
        searchField.binding.inputField.clearFocus()
    }

    fun onActionClicked() {
        // Dispatching ignores both target and kind.
        ActionDispatcher.dispatch()
    }

    // Vehicle-sheet callbacks of kind 17 (EstaparPayScanTicketActivity) and of the booking screen; no file creates them.
    fun onSelectId(vehicleId: Long?) {
        // Kind 17 targets EstaparPayScanTicketActivity, kind 26 VehicleTaxesDashboardActivity, and
        // every other kind BookingAvailabilityActivity. The same mapping holds for the vehicle
        // callbacks below.
        when (kind) {
            17 -> (target as EstaparPayScanTicketActivity).selectVehicle(vehicleId)
            26 -> (target as VehicleTaxesDashboardActivity).selectVehicle(vehicleId)
            else -> (target as BookingAvailabilityActivity).selectVehicle(vehicleId)
        }
    }

    /**
     * On each of the three screens, cancelling the sheet starts adding a vehicle.
     */
    fun onCancel() {
        when (kind) {
            17 -> (target as EstaparPayScanTicketActivity).addVehicle()
            26 -> (target as VehicleTaxesDashboardActivity).addVehicle()
            else -> (target as BookingAvailabilityActivity).addVehicle()
        }
    }

    fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            17 -> {
                val activity = target as EstaparPayScanTicketActivity
                activity.vehicle = vehicle
                // The scan view model gets the same vehicle that was just stored on the activity.
                activity.getScanViewModel().setVehicle(activity.vehicle)
            }
            26 -> {
                val activity = target as VehicleTaxesDashboardActivity
                activity.selectedVehicle = vehicle
                // load(true) runs right after the vehicle is set, so the dashboard loads with the
                // new selection.
                activity.load(true)
            }
            else -> {
                // The booking screen ignores the passed vehicle and reloads the stored selection
                // instead.
                val activity = target as BookingAvailabilityActivity
                // Because the argument is ignored, the outcome is the same for any vehicle passed,
                // including null.
                val stored = VehicleRepository.getSelectedVehicle(activity)
                activity.vehicle = stored
                activity.load(true)
            }
        }
    }
}
