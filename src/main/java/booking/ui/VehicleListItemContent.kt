/*
 * Renders one row of a vehicle picker. A row is marked selected when its id matches the shared
 * selectedVehicle state, and picking it passes the vehicle to a StateUpdater built over that same
 * MutableState.
 */
package booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.VehicleSelectItem
import app.debits.ui.StateUpdater
import br.com.dormerix.zonaazul.model.Vehicle

// Indexed list item: a selectable vehicle row followed by a separator line and a gap
// (the item content of a lazy list: items(vehicles.size) { VehicleListItemContent(vehicles, state)(this, it) }).
class VehicleListItemContent(
    private val vehicles: List<Vehicle>,
    private val selectedVehicle: MutableState<Vehicle?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // i must lie within vehicles, otherwise the indexing throws.
        val vehicle = vehicles[i]
        VehicleSelectItem(
            vehicle = vehicle,
            selected = selectedVehicle.value?.id == vehicle.id,
            onSelect = { StateUpdater(selectedVehicle, 1).invoke(it) },
            tint = ColorPalette.accentColor
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = 0.dp, y = 5.dp)
                .height(2.dp)
                .background(AppTheme.colors.separator)
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
