/*
 * Turns a true value into a delayed list scroll, launching ScrollToItemDelayed on the activity's
 * scope with kind 0 for kind 0 and kind 1 otherwise; false does nothing.
 */
package app.vehicle.edit

import androidx.compose.foundation.lazy.LazyListState
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import kotlinx.coroutines.launch

internal class ListScrollHandler(
    private val activity: VehicleEditRegisterActivity,
    private val listState: LazyListState,
    private val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> if (value) activity.scope.launch(block = ScrollToItemDelayed(listState, 0))
            else -> if (value) activity.scope.launch(block = ScrollToItemDelayed(listState, 1))
        }
    }
}
