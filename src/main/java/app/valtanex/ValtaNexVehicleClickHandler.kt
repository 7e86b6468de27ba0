/*
 * Handles taps on the vehicle list of ValtaNexVehicleOptionsActivity and on its header. Each
 * answer is a ChoiceAnswerOption with a null ref, the registration plate as its text and the
 * vehicle id as a string. With multiple selection on, a tap toggles one answer in
 * activity.selectedOptions. Otherwise it replaces the list with that vehicle, refreshes all rows
 * and posts setupForm after 300 ms. A header tap opens vehicle registration.
 */
package app.valtanex

import android.view.View
import androidx.databinding.DataBindingUtil
import app.listeners.ItemClickListener
import app.listeners.OnSelectionResetListener
import app.binding.ValtaNexVehicleItemBinding
import app.util2.DelayedTasks
import app.util2.TypeformState
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexVehicleOptionsActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.typeform.ChoiceAnswerOption

class ValtaNexVehicleClickHandler(
    val activity: ValtaNexVehicleOptionsActivity
) : ItemClickListener, OnSelectionResetListener {

    override fun onItemClick(v: View, o: Any?, position: Int) {
        // A null item leaves every derived value null. An item that is not a Vehicle throws
        // ClassCastException.
        val selected = o as Vehicle?
        val binding: ValtaNexVehicleItemBinding? = DataBindingUtil.getBinding(v)
        val name = selected?.registrationPlate
        // The id becomes text, so id 42 is stored as "42".
        val image = selected?.id?.toString()
        activity.selectedVehicle = selected
        val options = activity.selectedOptions
        if (activity.currentField?.properties?.allowMultipleSelection == true) {
            when (activity.currentField?.properties?.buttonVisibilityMode) {
                else -> {}
            }
            TypeformState.isLoading.value = true
            // The tapped vehicle is looked up by id in activity.selectedVehicles. With no match,
            // the answers stay as they are and only the row is refreshed.
            val vehicle = activity.selectedVehicles?.firstOrNull { it.id == selected?.id }
            activity.selectedVehicle = null
            vehicle?.let {
                // Duplicates are found by plate text, not id. Two vehicles with the same plate
                // therefore count as one answer.
                val optAnswer = ChoiceAnswerOption(null, name, image)
                // New vehicles are accepted only below activity.maxSelections. At the limit, or when
                // the plate is already selected, a tap removes the answer for that plate instead.
                if (binding?.otherInput == null && options.size < activity.maxSelections &&
                    options.none { it.string == name }) {
                    activity.selectedVehicle = vehicle
                    options.add(optAnswer)
                } else {
                    // Removal also matches by plate. A null plate removes the first answer whose
                    // text is null.
                    val exOption = options.firstOrNull { it.string == selected?.registrationPlate }
                    exOption?.let { options.remove(exOption) }
                }
            }
            activity.adapter.notifyItemChanged(position)
        } else {
            // In single-selection mode the list always ends with exactly the tapped vehicle.
            options.clear()
            options.add(ChoiceAnswerOption(null, name, image))
            activity.adapter.notifyDataSetChanged()
            DelayedTasks.postDelayed(activity, Runnable { activity.setupForm() }, 300L, false)
        }
    }

    /**
     * Header taps bypass selection and go straight to the activity's registration flow.
     */
    override fun onHeaderClick() = activity.openVehicleRegister()

}
