/*
 * Implements both sheet-listener interfaces in one object, so the same class can be handed to
 * either screen. Only onResult acts, and only when the owner is an AccountUserEditActivity.
 */
package analytics

import app.events.EmptyEvent
import app.sheet.ActionListener
import app.ui.components.VehicleSelectionListener
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.model.Vehicle
import org.greenrobot.eventbus.EventBus

/**
 * The listener a screen hands to a sheet it keeps ready: AccountUserEditActivity's slide-confirm
 * sheet (account deletion) and VehicleIpvaReceiptActivity's vehicle picker. The picker is neither
 * filled nor shown, so its answers are let go.
 */
class ListenerSetup(@JvmField val owner: Any) : ActionListener, VehicleSelectionListener {
    override fun onConfirm() {}

    /** Sliding to confirm (true) asks the server to delete the account; a tap outside (false) only closes. */
    override fun onResult(report: Boolean) {
        // Any other owner ignores results.
        if (!report || owner !is AccountUserEditActivity) return
        // The loading flag goes up before posting, so the screen shows progress while the request
        // runs.
        owner.isLoading.value = true
        // A new event is stored on the activity before it is posted, so the activity holds the
        // request that is in flight.
        owner.profileUpdateRequest = EmptyEvent()
        EventBus.getDefault().post(owner.profileUpdateRequest)
    }

    override fun onSelectId(id: Long?) {}

    override fun onSelectVehicle(vehicle: Vehicle?) {}

    override fun onCancel() {}
}
