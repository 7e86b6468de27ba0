/*
 * Builds the same item content as the grid version, but for a lazy list. invoke is called per
 * index from LazyListScope.items and sends taps to the shared callback.
 */
package parking.monthly.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import billing.BillingDaySelectionCallbacks
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay

/**
 * Item content for the billing day list.
 */
internal class BillingDayItems(
    private val billingDays: List<BillingDay>,
    private val selectedDay: State<Long?>,
    private val onDaySelected: BillingDaySelectionCallbacks,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val billingDay = billingDays[index]

        // Reading selectedDay.value here makes the item recompose when the selection changes. The
        // day is converted to Long to match the State's type.
        BillingDayItem(
            title = billingDay.title.orEmpty(),
            isSelected = selectedDay.value == billingDay.billingDay?.toLong()
        ) {
            billingDay.billingDay?.let { onDaySelected.onBillingDaySelected(it.toInt()) }
        }
    }
}
