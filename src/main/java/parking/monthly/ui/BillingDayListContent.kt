/*
 * Picks which billing days to show and adds one item per day to either a lazy list or a lazy grid.
 * Every item shares the same selection State and callback.
 */
package parking.monthly.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import billing.BillingDaySelectionCallbacks
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay

internal class BillingDayListContent(
    private val activity: ParkingMonthlyBillingDayActivity,
    private val alreadyOk: BillingAlreadyOk?,
    private val selectedDay: State<Long?>,
    private val onDaySelected: BillingDaySelectionCallbacks,
) {
    fun getList(): List<BillingDay> {
        // Only an explicit true picks the plans' days. False or null falls back to alreadyOk, and
        // a missing list on either side yields an empty list.
        return if (activity.isMigrateFlow == true) {
            activity.monthlyParkingPlans?.bestBillingDays.orEmpty()
        } else {
            alreadyOk?.bestBillingDays.orEmpty()
        }
    }

    fun addToLazyList(scope: LazyListScope) {
        // The list is read once, when the items are added. Later changes to the activity's plans
        // appear only after the scope is rebuilt.
        val currentList = getList()
        val itemContent = BillingDayItems(currentList, selectedDay, onDaySelected)

        scope.items(count = currentList.size, contentType = { null }) { index ->
            itemContent(this, index)
        }
    }

    fun addToLazyGrid(scope: LazyGridScope) {
        val currentList = getList()
        val itemContent = BillingDayGridItems(currentList, selectedDay, onDaySelected)

        // The count bounds the indices that the grid passes to the item content, so each index
        // maps to one entry of currentList.
        scope.items(count = currentList.size, contentType = { null }) { index ->
            itemContent(this, index)
        }
    }
}
