/*
 * Renders one row of a lazy tax list. It takes the item at index, builds two remembered callbacks
 * and passes them to TaxDebitItem, then adds a 15dp spacer.
 */
package app.debits.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.model.VehicleTaxes

class VehicleTaxItemContent(
    val list: List<VehicleTaxes>,
    val title: String,
    val onCta: (VehicleTaxes) -> Unit,
    val onHideAlertOpen: MutableState<Boolean>,
    val selectedTax: MutableState<VehicleTaxes?>,
) {
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
        // index must be within list, otherwise this lookup throws.
        val item = list[index]
        val modifier = Modifier.padding(horizontal = 20.dp)
        val onToggleReminder =
            remember { StateFunction1(onHideAlertOpen, 0) }
        val onItemCta =
            remember(onCta) { StateCallbackFunction1(0, selectedTax, onCta) }
        TaxDebitItem(modifier, item, title, onToggleReminder, onItemCta)
        Spacer(modifier = Modifier.height(15.dp))
    }
}
