/*
 * Draws the row for the vehicle at a given index as a multi-select VehicleSelectItem, followed by
 * a thin divider. The row's selected flag and tint come from matching ids in
 * selectedVehiclesState. Taps go through a MultiActionHandler of kind 2 built from the view model
 * and the vehicle limit.
 */
package parking.monthly.ui

import app.debits.ui.MultiActionHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.Vehicle
import eb.SelectCarViewModel
import app.theme.ColorPalette
import app.compose.ui.VehicleSelectItem

// Renders one row of the vehicle selection list followed by a divider
class VehicleItemRenderer(
    private val vehicles: List<Vehicle>,
    private val viewModel: SelectCarViewModel,
    private val maxVehicles: Int?,
    private val selectedVehiclesState: State<List<Vehicle?>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within vehicles, so the lazy list's item count has to match its size
        // or this lookup throws.
        val vehicle = vehicles[index]
        
        // Selected when any vehicle in the state has the same id
        val isSelected = selectedVehiclesState.value.any { it?.id == vehicle.id }
        
        // Keyed on viewModel and maxVehicles, the handler survives recomposition and is rebuilt
        // only when either key changes.
        val action = remember(viewModel, maxVehicles) {
            MultiActionHandler(2, viewModel, maxVehicles)
        }

        // Selected rows take the palette's accent tint and unselected rows a fixed gray.
        VehicleSelectItem(
            modifier = Modifier.padding(bottom = 5.dp),
            vehicle = vehicle,
            selected = isSelected,
            onSelect = { action.invoke(it) },
            tint = if (isSelected) ColorPalette.accentColor else Color(0xFF929292),
            multiSelect = true
        )
        
        // The 2 dp divider under each row uses the divider color at 30% alpha.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(ColorPalette.dividerColor.copy(alpha = 0.3f))
        )
    }
}
