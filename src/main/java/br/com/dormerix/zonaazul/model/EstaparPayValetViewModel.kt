/*
 * Holds Compose state for the valet flow: the current screen, the checkout, the order and the
 * ticket status. While isRunning is true, pollParkingOrder posts an OrderLookupEvent for the
 * current order on EventBus and keeps the latest request in fetchOrderEvent. The progress helpers
 * read parkingOrder's valetInfo to get a percentage and to decide expiry.
 */
package br.com.dormerix.zonaazul.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.OrderLookupEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EstaparPayValetViewModel : ViewModel() {
    var screenState: MutableState<ValetStatus> = mutableStateOf(ValetStatus.REQUEST_VEHICLE_SCREEN)
    var parkingCheckout: MutableState<ParkingCheckout?> = mutableStateOf(null)
    var parkingOrder: MutableState<ParkingOrder?> = mutableStateOf(null)
    var ticketStatus: MutableState<String?> = mutableStateOf(null)
    var fetchOrderEvent: MutableState<OrderLookupEvent?> = mutableStateOf(null)
    var isRunning: MutableState<Boolean> = mutableStateOf(false)
    var job: MutableState<Job?> = mutableStateOf(null)

    /**
     * For example, 135 minutes gives 2 hours and 15 minutes, shown as "02:15".
     */
    fun minutesToHoursMinutes(minutes: Long): String {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60

        return String.format("%02d:%02d", hours, remainingMinutes)
    }

    /**
     * Gives -1 when there is no order, no valetInfo or no progress, and isExpired treats that
     * value as expired.
     */
    fun calculateValetPercentage(): Float =
        parkingOrder.value?.valetInfo?.progress?.let { parkingOrder.value!!.valetInfo?.progress!!.toFloat() } ?: -1f

    fun changeScreenStateAfterDelay(timeMillis: Long, afterDelay: (() -> Unit)? = null) {
        // Runs in viewModelScope, so the callback is dropped if the ViewModel is cleared before
        // the delay ends.
        viewModelScope.launch {
            delay(timeMillis)
            afterDelay?.invoke()
        }
    }

    /**
     * While polling runs (EstaparPayVehicleValetActivity), asks for the order again every 5 seconds;
     * the screen keeps the request to match the reply (ParkingOrderLoaded / ParkingOrderError).
     */
    suspend fun pollParkingOrder() {
        // isRunning is checked only once per pass, so setting it to false stops polling after the
        // current 5-second delay.
        while (isRunning.value) {
            val request = OrderLookupEvent(parkingOrder.value?.id)
            fetchOrderEvent.value = request
            EventBus.getDefault().post(request)
            delay(5000L)
        }
    }

    fun isPaymentActivity(): Boolean =
        screenState.value == ValetStatus.CONFIRM_PAYMENT_SCREEN

    fun isExpired(progress: Float): Boolean =
        if (progress >= 1F || progress < 0F) true else {
            parkingOrder.value?.let { it.valetInfo?.let { it.minutesLeft?.toInt() == 0 } ?: false } ?: false
        }
}
