/*
 * Draws one row of the state list for a LazyListScope items call. It takes the entry at index and
 * renders it with VehicleStateItem, marking it selected when selectedState holds that entry's uf.
 * A divider follows every row except the last.
 */
package app.vehicle.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import cydeza.ui.SelectionCallback

import app.compose.ui.BrazilianState
import app.theme.AppTheme

class VehicleStateItemContent(
    val items: List<BrazilianState>,
    val onItemSelect: (BrazilianState) -> Unit,
    val selectedState: MutableState<String?>,
    val itemCount: Int
) : @Composable Function2<LazyItemScope, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val onSelect = remember(item, onItemSelect) { SelectionCallback(selectedState, item, 5, onItemSelect) }
        VehicleStateItem(
            state = item,
            onSelect = onSelect,
            isSelected = selectedState.value == item.uf
        )
        // Divider between rows, not after the last one
        if (index < itemCount - 1) {
            // With itemCount 3, indexes 0 and 1 draw a divider and index 2 does not.
            Divider(color = AppTheme.colors.secondaryColor(), thickness = 1.dp)
        }
    }
}
