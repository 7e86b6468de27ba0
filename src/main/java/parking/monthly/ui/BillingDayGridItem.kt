/*
 * Renders one cell of a lazy billing-day grid. It looks up the day by index and marks it selected
 * when its billingDay, as a string, equals the shared selected-day state. A tap is reported
 * through the selection callbacks.
 */
package parking.monthly.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import billing.BillingDaySelectionCallbacks

// Grid cell for the billing day at index i, marked when it matches the selected day
internal class BillingDayGridItem(
    private val days: List<BillingDay>,
    private val selectedDay: State<String?>,
    private val onDaySelected: BillingDaySelectionCallbacks
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        val day = days[i]
        // A null title shows as empty text. A null billingDay compares as null, so that cell
        // counts as selected only while selectedDay is also null.
        BillingDayItem(
            title = day.title ?: "",
            isSelected = (selectedDay.value == day.billingDay?.toString())
        ) {
            onDaySelected.onBillingDaySelected(
                day.billingDay!!
            )
        }
    }
}
