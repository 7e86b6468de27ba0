/*
 * Shows a Compose screen that waits on a valet request for a parking order, loading the order and
 * ticket status from the launching intent into an activity-scoped view model that the composable
 * also reads. Polling runs as a coroutine on the IO dispatcher, and its job and a running flag are
 * both kept in the view model, so startPolling and stopPolling always set or clear them together.
 * EventBus results for order fetches replace the view model's order only when their request
 * matches the view model's fetchOrderEvent.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.ValetInfo
import br.com.jalravo.ftz.R
import app.events.ParkingOrderError
import app.events.ParkingOrderLoaded
import app.analytics.AnalyticsTracker
import app.theme.AppTheme
import app.compose.ui.SelectedVehicleHolder
import app.compose.ui.ToolBar
import app.util2.ValidationUtils.showRequestError
import app.listeners2.BaseActivity
import app.listeners2.EstaparPayVehicleValetAwaiting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository

internal class EstaparPayVehicleValetActivity : BaseActivity() {

    val viewModel by viewModels<EstaparPayValetViewModel>()

    /**
     * Sets the running flag and stores the launched job so that stopPolling and onResume can find
     * and cancel it later.
     */
    fun startPolling() {
        viewModel.isRunning.value = true
        // The scope is newly created and not tied to the activity lifecycle, so the stored job is
        // the only handle that can stop this loop.
        viewModel.job.value = CoroutineScope(Dispatchers.IO).launch {
            viewModel.pollParkingOrder()
        }
    }

    /**
     * With no stored job, the safe call skips cancelling and the method only resets the job and
     * flag.
     */
    fun stopPolling() {
        viewModel.job.value?.cancel()
        viewModel.job.value = null
        viewModel.isRunning.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any checkout the view model still holds before the screen is drawn.
        viewModel.parkingCheckout.value = null
        SelectedVehicleHolder.selectedVehicle.value = VehicleRepository.getSelectedVehicle(this)

        // When the intent carries no order, the value becomes null.
        viewModel.parkingOrder.value = intent.getParcelableExtra(TICKET_ORDER_EXTRA)
        viewModel.ticketStatus.value = intent.getStringExtra(TICKET_STATUS_EXTRA)

        // A null order or null valetInfo also compares unequal to ERROR, so in that case polling
        // starts too.
        if (viewModel.parkingOrder.value?.valetInfo?.status != ValetInfo.ValetRequestStatus.ERROR) startPolling()

        val eventBundle = Bundle()
        // When minutesLeft is null, Kotlin's nullable toString logs the text "null".
        eventBundle.putString("exit_limit_time", viewModel.parkingOrder.value?.valetInfo?.minutesLeft.toString())
        AnalyticsTracker.getInstance(this).logEvent(eventBundle, "valet_exit_limit")

        setContent {
            AppTheme {
                Box(modifier = Modifier.fillMaxSize()) {
                    Scaffold(
                        contentWindowInsets = WindowInsets.navigationBars,
                        topBar = {
                            ToolBar(
                                title = getString(R.string.valet_premium_title),
                                iconEnd = "CLOSE",
                                onEndClick = { finish() },
                            )
                        },
                        backgroundColor = AppTheme.colors.background,
                        content = { paddingValues ->
                            EstaparPayVehicleValetAwaiting(
                                modifier = Modifier.padding(paddingValues),
                                model = viewModel
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * This also runs right after onCreate, so a job started there is cancelled and replaced with a
     * new one. Polling restarts only if it was running with a job and the order is not in ERROR.
     * In every other case it is stopped.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isRunning.value!! && viewModel.job.value != null) {
            if (viewModel.parkingOrder.value?.valetInfo?.status != ValetInfo.ValetRequestStatus.ERROR) {
                stopPolling()
                startPolling()
                return
            }
        }
        stopPolling()
    }

    @Subscribe
    fun onEvent(event: ParkingOrderLoaded) {
        // Events for other requests are dropped, so they cannot overwrite the order this screen
        // shows.
        if (viewModel.fetchOrderEvent.value != event.request) return
        viewModel.parkingOrder.value = event.parkingOrder
    }

    @Subscribe
    fun onEvent(error: ParkingOrderError) {
        // The response may be null, and then the body is null too, which leads to the error
        // message.
        val requestError = error.response
        if (viewModel.fetchOrderEvent.value != error.request) return
        // An error response whose body holds an order is treated as an order update, not as a
        // failure.
        val parkingOrder = requestError?.body() as ParkingOrder?
        if (parkingOrder != null) viewModel.parkingOrder.value = parkingOrder
        else showRequestError(this, error, 1, logTag)
    }
}

/**
 * Intent extra keys that the launching screen must use for the order and the status.
 */
private const val TICKET_ORDER_EXTRA = "TICKET_ORDER_EXTRA"
private const val TICKET_STATUS_EXTRA = "TICKET_STATUS_EXTRA"
