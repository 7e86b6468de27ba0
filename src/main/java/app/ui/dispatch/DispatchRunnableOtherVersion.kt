// App code of another version merged into app.ui.dispatch.DispatchRunnable that nothing in this version creates:
// kind 19 (MagazineHomeActivity.switchTab/pendingTab, which this version's magazine home doesn't have; the only
// "DispatchRunnable(19, ...)" is listeners2's three-argument class) and kind 20 (created only by
// app/vehicle/edit/VehicleEditCallbacks.kt, which nothing creates; VehicleEditRegisterActivity has no
// updatePersonalDataDuration). Moved here unchanged; the file stays out of the build.
package app.ui.dispatch

import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity

/**
 * Runnable with two kinds: 19 switches the magazine home to its pending tab, and 20 calls
 * updatePersonalDataDuration on the vehicle register activity. Any other taskKind does nothing,
 * and a target of the wrong type throws ClassCastException.
 */
internal class DispatchRunnableOtherVersion(val target: Any, val taskKind: Int) : Runnable {
    override fun run() {
        when (taskKind) {
            19 -> {
                val activity = target as MagazineHomeActivity
                // pendingTab is passed as it is, so a null pending tab is handed to switchTab too.
                activity.switchTab(activity.pendingTab)
                // The pending tab is cleared after switching so it is not applied again.
                activity.pendingTab = null
            }
            20 -> (target as VehicleEditRegisterActivity).updatePersonalDataDuration()
        }
    }
}
