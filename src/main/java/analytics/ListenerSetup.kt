package analytics

import app.sheet.ActionListener
import app.ui.components.VehicleSelectionListener
import br.com.dormerix.zonaazul.model.Vehicle

/**
 * The listener a screen hands to a sheet it keeps ready: AccountUserEditActivity's slide-confirm
 * sheet and VehicleIpvaReceiptActivity's vehicle picker. Neither screen fills or shows its sheet, so
 * an answer has nothing of the owner's to act on and is let go.
 */
class ListenerSetup(@JvmField val owner: Any) : ActionListener, VehicleSelectionListener {
    override fun onConfirm() {}

    override fun onResult(report: Boolean) {}

    override fun onSelectId(id: Long?) {}

    override fun onSelectVehicle(vehicle: Vehicle?) {}

    override fun onCancel() {}
}
