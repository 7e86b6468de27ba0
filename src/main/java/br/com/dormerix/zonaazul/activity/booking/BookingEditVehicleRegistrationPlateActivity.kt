package br.com.dormerix.zonaazul.activity.booking

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import booking.ui.BookingBaseActivity
import booking.ui.BookingPlateEditAction
import booking.ui.VehicleListSelect
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.Subscribe
import callbacks.VehicleSelectedCallback
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import content.ActivityContentSetter
import errors.ErrorPresenter
import app.events.BookedTicketNotice
import events.Booking
import app.events.BookingEvent
import app.listeners2.ActionDispatcher
import app.cache.VehicleRepository
import app.theme.AppTheme

class BookingEditVehicleRegistrationPlateActivity : BookingBaseActivity() {
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActionDispatcher(this, 14),
        )

    /**
     * Stays null until onCreate loads the stored vehicles; the list renders from this state and
     * recomposes when it changes.
     */
    val vehicles = mutableStateOf<List<*>?>(null)
    var bookedId: Long? = null
    var currentBooking: Booking? = null

    override fun onBackPressed() {
        // The fade is applied after the base back handling, so it animates this screen's exit.
        super.onBackPressed()

        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_edit_registration_plate, this)!!
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        vehicles.value = VehicleRepository.getAllVehicles(null)
        // A missing extra yields -1 rather than null, so bookedId is never null once onCreate has
        // run.
        bookedId = intent.getLongExtra("BOOKED_ID_EXTRA", -1)
        currentVehicle =
            VehicleRepository.findVehicleByPlate(intent.getStringExtra("VEHICLE_PLATE_EXTRA"))

        ActivityContentSetter.setContent(this) { renderScreen(this) }
    }

    @Subscribe
    fun onEvent(event: BookedTicketNotice) {
        // Only react to results of this screen's own booking request
        if (event.booking == currentBooking) {
            loading.value = false

            // The ticket goes back on this activity's own intent, which becomes the result
            // delivered to the caller.
            intent.putExtra("ticket", event.ticket)
            setResult(Activity.RESULT_OK, intent)

            // Finishing comes before the fade, the same order used for the back press.
            finish()
            animateFadeIn()
        }
    }

    @Subscribe
    fun onEvent(event: BookingEvent) {
        // Failures for other bookings are ignored, so only this screen's own request clears
        // loading or shows an error.
        if (event.booking == currentBooking) {
            loading.value = false
            ErrorPresenter.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        @Composable
        private fun renderToolbar(activity: BookingEditVehicleRegistrationPlateActivity) {
            // The actions are remembered per activity so recomposition reuses them instead of
            // building new ones each frame.
            ToolBar(
                title = "Selecione o veículo",
                onEndClick = remember(activity) { { BookingPlateEditAction(activity, 1)() } },
            )
        }

        @Composable
        private fun renderContent(
            activity: BookingEditVehicleRegistrationPlateActivity,
            values: PaddingValues,
        ) {
            val modifier = Modifier.padding(values)

            VehicleListSelect(
                modifier,
                activity.vehicles.value,
                remember(activity) { { BookingPlateEditAction(activity, 0)() } },
                remember(activity) { VehicleSelectedCallback(activity, 23) },
                activity.currentVehicle,
            )
            // The loading view is bound to the activity's loading state, which the event handlers
            // set to false when a result arrives.
            LoadingViewCompose(activity.loading)
        }

        @Composable
        private fun renderScreen(activity: BookingEditVehicleRegistrationPlateActivity) {
            Scaffold(
                topBar = { renderToolbar(activity) },
                content = { values -> renderContent(activity, values) },
                backgroundColor = AppTheme.colors.background,
            )
        }
    }
}
