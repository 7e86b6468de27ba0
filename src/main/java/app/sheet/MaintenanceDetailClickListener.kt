/*
 * Handles every button on the maintenance detail sheet, with the action code given to the
 * constructor choosing which branch runs. Edit unlocks the odometer field and tells the dashboard
 * activity which revision is open. Select locks the form and fills the date and odometer from the
 * owner's maintenance item. Delete opens a confirmation activity, and save checks the date and km,
 * gathers the selected parts and posts a MaintenanceRequest on the default EventBus. Every branch
 * reads and writes the owner sheet's state, and the branches that reach the activity cast
 * owner.listener to EventRouter and its target to MaintenanceDashboardActivity.
 */
package app.sheet

import android.content.Intent
import android.text.Editable
import android.view.View
import app.binding.MaintenanceDetailBinding
import app.dispatch3.EventRouter
import app.events.MaintenanceRequestHolder
import app.databinding.BrazilStates
import app.listeners.ItemAdapter
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity
import br.com.dormerix.zonaazul.activity.dialog.ConfirmationMessageDialog
import br.com.dormerix.zonaazul.model.CarPartReview
import br.com.dormerix.zonaazul.model.MaintenanceRequest
import br.com.jalravo.ftz.R
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import java.util.Calendar

/**
 * Each button gets its own instance; an action value that matches none of the companion constants
 * makes onClick do nothing.
 */
class MaintenanceDetailClickListener(@JvmField val owner: MaintenanceSelectPartsSheet, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            EDIT_OPTION -> {
                owner.hideKeyboard()
                val binding: MaintenanceDetailBinding = owner.binding
                owner.expanded = true
                binding.titleText.setText("Editar revisão")
                binding.odometerInput.isEnabled = true
                view.visibility = View.GONE
                binding.cancelEditButton.visibility = View.VISIBLE
                binding.saveButton.show()
                // The activity is reached only when a listener is set, and the casts below throw
                // ClassCastException if the listener or its target has another type.
                if (owner.listener != null) {
                    var revisionId: Long? = null
                    if (owner.maintenanceItem != null) {
                        revisionId = owner.maintenanceItem!!.getId()
                    }
                    val target: MaintenanceDashboardActivity = (owner.listener as EventRouter).target as MaintenanceDashboardActivity
                    target.detailRevisionId = revisionId
                    // With no maintenance item the id stays null, so detailRevisionId is cleared
                    // but no pending action or refresh is started.
                    if (revisionId != null) {
                        target.pendingAction = "DETAIL"
                        target.onLocationRefreshed(false)
                    }
                }
                // The nested service sheet is closed so it is not left open over the form in edit
                // mode.
                if (owner.serviceSheet.isOpen()) {
                    owner.serviceSheet.hide()
                }
            }
            SELECT_OPTION -> {
                owner.hideKeyboard()
                // While hasItem is true, ReviewItemTouchListener ignores part clicks, so the part
                // list is read-only in detail mode.
                owner.hasItem = true
                val binding: MaintenanceDetailBinding = owner.binding
                binding.titleText.setText("Detalhes da revisão")
                owner.expanded = false
                view.visibility = View.GONE
                val editText: TextInputEditText = binding.odometerInput
                editText.isEnabled = false
                binding.editButton.visibility = View.VISIBLE
                binding.editHint.visibility = View.GONE
                binding.deleteButton.visibility = View.VISIBLE
                // The selection is dropped and the list is restored from itemList before it goes
                // back to the adapter.
                owner.carPartReview = null
                owner.items = owner.itemList
                val access: ItemAdapter? = owner.partsAdapter
                if (access != null) {
                    access.setContentItems(owner.items)
                }
                owner.date = owner.maintenanceItem?.date
                if (owner.date != null) {
                    val instance: Calendar = Calendar.getInstance()
                    instance.setTime(owner.date!!)
                    val year: Int = instance.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so it indexes months directly; a date in March
                    // 2023 gives index 2 and the text months[2] + "/2023".
                    binding.dateText.setText(BrazilStates.months[instance.get(Calendar.MONTH)] + "/" + year)
                }
                // A missing item or odometer passes null, which empties the field.
                editText.setText(owner.maintenanceItem?.getOdometer()?.toString())
            }
            CANCEL_OPTION -> {
                owner.hideKeyboard()
                owner.hide()
            }
            DELETE_OPTION -> {
                if (owner.listener != null) {
                    var revisionId2: Long? = null
                    if (owner.maintenanceItem != null) {
                        revisionId2 = owner.maintenanceItem!!.getId()
                    }
                    val target: MaintenanceDashboardActivity = (owner.listener as EventRouter).target as MaintenanceDashboardActivity
                    val intent = Intent(target, ConfirmationMessageDialog::class.java)
                    intent.putExtra("title", target.getString(R.string.global_confirmation))
                    intent.putExtra("description", "Tem certeza que deseja excluir esse registro de revisão?")
                    intent.putExtra("buttonYes", target.getString(R.string.global_yes))
                    intent.putExtra("buttonNo", target.getString(R.string.global_no))
                    // The revision id travels with the intent, and the activity's result comes
                    // back to target under request code 741.
                    intent.putExtra("revisionId", revisionId2 as Serializable?)
                    target.startActivityForResult(intent, 741)
                }
            }
            FIELD_INVALID_OPTION -> {
                owner.hideKeyboard()
            }
            SAVE_CARE_OPTION -> {
                val binding3: MaintenanceDetailBinding = owner.binding
                val serviceSheet: ServiceEverySheet = owner.serviceSheet
                val partsAdapter2: ItemAdapter? = owner.partsAdapter
                // Date is checked before km, so only one warning is shown at a time; with no date
                // and an empty km field only the date warning appears and only the date underline
                // turns red.
                var hasDate: Boolean = false
                if (owner.date != null) {
                    hasDate = true
                }
                val intString: Int
                val kmText: Editable? = binding3.odometerInput.getText()
                val hasKm: Boolean = kmText != null && kmText.length > 0
                val isValid: Boolean = hasDate && hasKm
                if (!hasDate) {
                    intString = R.string.maintenance_detail_fields_date_warning
                    binding3.dateUnderline.setBackgroundColor(owner.context.getColor(R.color.error))
                } else if (!hasKm) {
                    intString = R.string.maintenance_detail_fields_km_warning
                    binding3.odometerUnderline.setBackgroundColor(owner.context.getColor(R.color.error))
                } else {
                    intString = 0
                }
                // Zero marks "no warning", so the alert is shown only when a field is missing.
                if (intString != 0) {
                    ValidationUtils.showErrorAlert(0, owner.context, owner.context.getString(intString), null)
                }
                if (isValid) {
                    owner.hideKeyboard()
                    val editable: Editable? = binding3.odometerInput.getText()
                    val kmStr: String? = editable?.toString()
                    // For example, "12.345" becomes 12345; l stays null only for empty text, which
                    // isValid already rules out here.
                    var l: Long? = null
                    if (kmStr != null && kmStr.isNotEmpty()) {
                        // Drop thousands separators and spaces before parsing the odometer value
                        l = kmStr.replace(".", "").replace(" ", "").toLong()
                    }
                    // Only parts whose selected flag is true are sent; null entries and parts with
                    // a null or false flag are skipped.
                    val selectedParts: ArrayList<CarPartReview?> = ArrayList()
                    if (partsAdapter2 != null && partsAdapter2.contentItems != null && !partsAdapter2.contentItems!!.isEmpty()) {
                        for (part: CarPartReview? in partsAdapter2.contentItems as MutableList<CarPartReview?>) {
                            if (part?.selected == true) {
                                selectedParts.add(part)
                            }
                        }
                    }
                    // The id is null when no maintenance item is loaded.
                    val id: Long? = owner.maintenanceItem?.getId()
                    val request: MaintenanceRequest = MaintenanceRequest(id, owner.date, l, selectedParts)
                    if (owner.listener != null) {
                        val target: MaintenanceDashboardActivity = (owner.listener as EventRouter).target as MaintenanceDashboardActivity
                        target.binding.loadingView.show()
                        // The event is kept on the activity as well as posted, and carries the
                        // current vehicle's plate, or null when there is no current vehicle.
                        target.saveMaintenanceEvent = MaintenanceRequestHolder(target.currentVehicle?.registrationPlate, request)
                        org.greenrobot.eventbus.EventBus.getDefault().post(target.saveMaintenanceEvent)
                    }
                    // After posting, the adapter, selection and date are cleared so the next
                    // opening starts empty, and the service sheet is closed before the main sheet
                    // hides.
                    if (partsAdapter2 != null) {
                        partsAdapter2.setContentItems(null)
                    }
                    owner.carPartReview = null
                    owner.date = null
                    if (serviceSheet.isOpen()) {
                        serviceSheet.hide()
                    }
                    owner.hide()
                }
            }
        }
    }

    /**
     * Action codes passed to the constructor; each button's code chooses one branch of onClick.
     */
    companion object {
        private val CANCEL_OPTION: Int = 4
        private val DELETE_OPTION: Int = 1
        private val EDIT_OPTION: Int = 5
        private val FIELD_INVALID_OPTION: Int = 3
        private val SAVE_CARE_OPTION: Int = 2
        private val SELECT_OPTION: Int = 0
    }
}
