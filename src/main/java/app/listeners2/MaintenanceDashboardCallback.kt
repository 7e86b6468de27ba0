/*
 * Passes maintenance dashboard events back to the activity. A timeline request stores the pending
 * action "TIMELINE" and then calls onLocationRefreshed(true). A clicked list item is given to the
 * parts bottom sheet, which is then redrawn.
 */
package app.listeners2

import android.view.View
import app.listeners.ItemClickListener
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity
import br.com.dormerix.zonaazul.model.MaintenanceItem
import callbacks.MaintenanceEventListener

class MaintenanceDashboardCallback(
    val activity: MaintenanceDashboardActivity) : MaintenanceEventListener, ItemClickListener {

    override fun onTimelineRequested() {
        activity.pendingAction = "TIMELINE"
        activity.onLocationRefreshed(true)
    }

    override fun onItemClick(v: View?, item: Any?, position: Int) {
        // update selected item
        val selectedItem = item as MaintenanceItem
        // The cast above throws if the item is null or not a MaintenanceItem.
        activity.maintenanceSelectPartsBottomSheet.setMaintenanceItem(selectedItem)
        activity.maintenanceSelectPartsBottomSheet.refreshView()
    }

}
