/*
 * Turns a text callback into a sheet action: branch 0 hides the sheet, others close the screen
 * with result code 5. The text is ignored.
 */
package app.ui.flow

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import kotlinx.coroutines.launch

class AutoVehiclesTextHandler(
    private val activity: CydeZaVehiclesActivity,
    private val branch: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (branch) {
            0 -> activity.scope.launch { AutoVehiclesSheetCoroutine(activity, 4).run() }
            else -> activity.scope.launch { AutoVehiclesSheetCoroutine(activity, 5).run() }
        }
    }
}
