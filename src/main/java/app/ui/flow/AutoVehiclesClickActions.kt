/*
 * Maps click callbacks on the vehicles screen by branch: 0 returns a view model factory, 1 goes
 * back, 2 opens public parking, others launch the confirmation-aware sheet hide.
 */
package app.ui.flow

import app.factory.ViewModelFactory
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import kotlinx.coroutines.launch

class AutoVehiclesClickActions(
    private val activity: CydeZaVehiclesActivity,
    private val branch: Int
) : () -> Any {
    /**
     * Only branch 0 returns a useful value; every other branch returns Unit.
     */
    override fun invoke(): Any {
        return when (branch) {
            0 -> ViewModelFactory(activity, 7)
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            2 -> {
                activity.openSection("PUBLIC_PARKING", null)
                Unit
            }
            else -> {
                activity.scope.launch { AutoVehiclesSheetCoroutine(activity, 2).run() }
                Unit
            }
        }
    }
}
