package app.core

import app.sheet.AnswerListener
import app.ui.components.VehicleSelectionListener
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity
import br.com.dormerix.zonaazul.model.Vehicle

/**
 * Each constructor fixes the tag and the type held in value. Methods cast value to the type they
 * need, so calling one on an instance built for another purpose throws ClassCastException. The
 * library code R8 merged into this class is kept in CameraUpdateDataLibraryCode.
 */
class CameraUpdateData : VehicleSelectionListener, AnswerListener {

    var tag: Int = 0
    val value: Any?

    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    /** The vehicle sheet's edit button: the vehicle's edit screen, whose result comes back as 206. */
    override fun onSelectId(selectedVehicleId: Long?) {
        (value as PurchaseConfirmationActivity).openVehicleById(selectedVehicleId)
    }

    /** The vehicle sheet's add button: the register screen, whose result comes back as 205. */
    override fun onCancel() {
        (value as PurchaseConfirmationActivity).openVehicleRegister()
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        val selectedVehicleIdState =  (value as PurchaseConfirmationActivity).vehicleState
        // The state is written only when the id changes, so reselecting the same vehicle, or null
        // over null, writes nothing.
        if (vehicle?.id != selectedVehicleIdState.value?.id) {
            selectedVehicleIdState.value = vehicle
        }
    }

    /** The fuel-control detail's value sheet answered (odometer, total or quantity): the fueling is updated with it. */
    override fun onAnswer(c: HashMap<String, Any>?) {
        if(c == null) return
        val it = value as FuelControlDetailActivity
        it.updateFueling(c)
    }
}
