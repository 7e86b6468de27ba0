/*
 * An activity laid out as a dialog that asks the user to confirm a vehicle plate, or to confirm
 * deleting a vehicle, using the vehicle data passed in its launching intent. onCreate reads the
 * extras and picks one of three text setups: delete confirmation, confirmation of a supplied
 * vehicle, or a warning that switches to red "invalid plate" wording. It then binds the vehicle to
 * the layout, vibrates, and hands both buttons to listener objects that receive this activity.
 * onStart logs an analytics screen only in the add-vehicle flow.
 */
package br.com.dormerix.zonaazul.activity.dialog

import app.analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.jalravo.ftz.R
import app.binding.VehiclePlateDialogBinding
import app.productbuy.listeners.ActionClickListener
import app.productbuy.listeners.VehicleDialogListener
import app.util2.DeviceCapabilities

internal class VehiclePlateDialog : BaseActivity() {
    @JvmField var vehicle: Vehicle? = null
    private lateinit var binding: VehiclePlateDialogBinding

    @JvmField var initialized = true

    private var registerNewUser = false

    @JvmField var addVehicle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_vehicle_plate)
        initialized = true
        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
        val vehicleBrand: VehicleBrand? = intent.getParcelableExtra("VEHICLE_BRAND_EXTRA")
        val vehiclePlate = intent.getStringExtra("VEHICLE_PLATE_EXTRA")
        val vehicleType: VehicleType? = intent.getParcelableExtra("VEHICLE_TYPE_EXTRA")
        val vehicleDialogType = intent.getStringExtra("VEHICLE_DIALOG_TYPE")
        registerNewUser = intent.getBooleanExtra("REGISTER_NEW_USER_EXTRA", false)
        addVehicle = intent.getBooleanExtra("ADD_VEHICLE_EXTRA", false)
        val vehicleInvalidPlate: Boolean = intent.getBooleanExtra("vehicleInvalidPlate", false)


        // Default positive label: the invalid-plate case asks the user to confirm the plate is
        // correct. The delete branch below replaces it with "Excluir".
        var buttonTitle = if (vehicleInvalidPlate) {
            "SIM, ESTÁ CORRETA"
        } else {
            getString(R.string.global_continue_button_title).uppercase()
        }
        when {
            // Checked first, so a CONFIRM_DELETE dialog uses delete wording even when a vehicle or
            // plate was also passed.
            vehicleDialogType != null && vehicleDialogType == "CONFIRM_DELETE" -> {
                binding.titleTextView.text =
                    getString(R.string.vehicles_detail_delete_vehicle_button_title)
                binding.messageTextView.text =
                    "Tem certeza que deseja excluir este veículo?"
                binding.negativeButton.text =
                    getString(R.string.global_no)
                buttonTitle = "Excluir"
            }
            // A ready vehicle with no separate plate string is shown as it is. No Vehicle is built
            // in this case.
            vehicle != null && vehiclePlate == null -> {
                binding.titleTextView.text =
                    getString(R.string.global_dialog_warning_title)
                binding.messageTextView.text =
                    "Confirme a placa do veículo que você irá estacionar:"
            }
            else -> {
                // Builds a Vehicle from the loose extras. Any missing extra leaves its field null,
                // so a plate "ABC1234" with no type or brand gives a Vehicle with only
                // registrationPlate set.
                if (vehicle == null) {
                    vehicle = Vehicle(
                        type = vehicleType?.vehicleType,
                        registrationPlate = vehiclePlate,
                        brand = vehicleBrand?.model
                    )
                }
                binding.titleTextView.text =
                    if (vehicleInvalidPlate) {
                        "ATENÇÃO: Importante!"
                    } else {
                        getString(R.string.global_dialog_warning_title).uppercase()
                    }
                // Red is used only for the invalid-plate warning. Otherwise the title takes the
                // theme accent colour.
                binding.titleTextView.setTextColor((if (vehicleInvalidPlate) Color.RED else this.getColor(R.color.colorAccent)))
                val message =
                    if (vehicleInvalidPlate) {
                        getString(R.string.vehicle_invalid_plate_message_dialog)
                    } else {
                        getString(R.string.vehicle_plate_message_dialog)
                    }
                // Both messages are HTML string resources, parsed so their markup renders in the
                // TextView.
                binding.messageTextView.text =
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            }
        }

        // The vehicle can still be null here only in the delete branch, when no VEHICLE_EXTRA was
        // given.
        binding.setVehicle(vehicle)
        DeviceCapabilities.vibrate(this, DeviceCapabilities.ALARM_VIBRATION_PATTERN)

        binding.positiveButton.text = buttonTitle

        binding.negativeButton.setOnClickListener(ActionClickListener(this, 5))

        // The listener gets the raw plate, brand and type extras, not the Vehicle built above. It
        // reads anything else it needs through this activity.
        binding.positiveButton.setOnClickListener(
            VehicleDialogListener(
                this,
                vehiclePlate,
                vehicleBrand,
                vehicleType
            )
        )
    }

    override fun onStart() {
        super.onStart()
        if (addVehicle) {
            // registerNewUser chooses between the two screen names. The !! throws if getScreenName
            // returns null.
            logTag = if (registerNewUser) {
                AnalyticsTracker.getScreenName(
                    null,
                    R.string.screen_register_vehicle_confirmation_alert,
                    this
                )!!
            } else {
                AnalyticsTracker.getScreenName(
                    null,
                    R.string.screen_register_vehicle_alert,
                    this
                )!!
            }
            AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
