/*
 * Reports the first available billing day to a selection callback. The isPrimary flag chooses the
 * source list: the activity's plans when it is true, alreadyOk otherwise.
 */
package parking.monthly.ui

import billing.BillingDaySelectionCallbacks
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import kotlinx.coroutines.CoroutineScope

internal class FirstBillingDayCoroutine(
    private val isPrimary: Boolean?,
    private val activity: ParkingMonthlyBillingDayActivity,
    private val alreadyOk: BillingAlreadyOk?,
    private val onBillingDayLoaded: BillingDaySelectionCallbacks,
) {
    fun getList(): List<BillingDay>? {
        // Both null and false take the alreadyOk branch.
        return if (isPrimary == true) {
            activity.monthlyParkingPlans?.bestBillingDays
        } else {
            alreadyOk?.bestBillingDays
        }
    }

    suspend fun load(scope: CoroutineScope) {
        val currentList = getList()
        // Only the first entry counts. A list whose first entry has day 10 reports 10. An empty
        // list, or a first entry without a day, reports -1 even when later entries have days.
        val billingDay = currentList?.firstOrNull()?.billingDay

        // -1 when no billing day is available
        if (currentList == null || billingDay == null) {
            onBillingDayLoaded.onBillingDaySelected(-1)
        } else {
            onBillingDayLoaded.onBillingDaySelected(billingDay.toInt())
        }
    }
}
