/*
 * Renders one cell of the billing day grid. invoke is called once per index from a lazy grid's
 * items block, reads the shared selection State and sends taps to the callback.
 */
package parking.monthly.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import billing.BillingDaySelectionCallbacks
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay

/**
 * Item content for the billing day grid.
 */
internal class BillingDayGridItems(
    private val billingDays: List<BillingDay>,
    private val selectedDay: State<Long?>,
    private val onDaySelected: BillingDaySelectionCallbacks,
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // The index must lie within billingDays. The caller passes the list's size as the item
        // count.
        val billingDay = billingDays[index]

        BillingDayItem(
            title = billingDay.title.orEmpty(),
            isSelected = selectedDay.value == billingDay.billingDay?.toLong()
        ) {
            // A tap on an entry without a billing day does nothing. Otherwise the day is passed on
            // as an Int.
            billingDay.billingDay?.let { onDaySelected.onBillingDaySelected(it.toInt()) }
        }
    }
}
