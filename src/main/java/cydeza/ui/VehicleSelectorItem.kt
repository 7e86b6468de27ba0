/*
 * Draws one row of a lazy vehicle list. It finds the vehicle whose id matches the selector at the
 * given index and shows it as a radio item. Tapping the row runs a kind-0 `SelectionCallback`,
 * which toggles that entry in `selectedState` and notifies `onSelect`.
 */
package cydeza.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.ui.VehicleRadioItem
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleSelector

class VehicleSelectorItem(
    private val selectors: List<VehicleSelector>,
    private val vehicles: List<Vehicle>?,
    private val selectedState: SnapshotStateList<VehicleSelector>,
    private val onSelect: ((Any?, Any?) -> Unit)?
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        return with(scope) {
            val selector = selectors[index]
            // When no vehicle has the selector's id, or `vehicles` is null, nothing is drawn for
            // this index.
            val vehicle = vehicles?.firstOrNull { it.id == selector.id } ?: return@with
            // Keying by selector id keeps each row's composition state attached to the same
            // vehicle when the list order changes.
            key(remember(selector) { selector.id }) {
                VehicleRadioItem(
                    vehicle = vehicle,
                    checked = selector.selected,
                    enabled = selector.canSelect,
                    function = remember(selectedState, selector, onSelect) {
                        SelectionCallback(
                            selectedState,
                            selector,
                            0,
                            onSelect
                        )
                    }
                )
            }
        }
    }
}
