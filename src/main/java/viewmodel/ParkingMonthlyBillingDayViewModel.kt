/*
 * selectDay is the only writer, and passing null clears the choice again. state returns the view
 * model itself, and billingDay returns the same flow as selectedDay, so state.billingDay reads the
 * current selection.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the billing day picked on the monthly-parking billing screen; null until the user (or the
 * "BILLING_DAY" extra) chooses one, which keeps "Continuar" disabled.
 */
class ParkingMonthlyBillingDayViewModel : ViewModel() {
    private val mutableSelectedDay = MutableStateFlow<Int?>(null)
    val selectedDay: StateFlow<Int?> = mutableSelectedDay.asStateFlow()

    /** The same choice as BillingDayActionLambda reads it (state.billingDay). */
    val state get() = this
    val billingDay get() = selectedDay

    fun selectDay(day: Int?) {
        mutableSelectedDay.value = day
    }
}
