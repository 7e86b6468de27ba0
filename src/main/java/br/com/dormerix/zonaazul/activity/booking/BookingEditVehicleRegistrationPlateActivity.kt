/*
 * Lets the user pick a vehicle whose plate replaces the plate on an existing booking. On creation
 * it loads the stored vehicles into Compose state, reads the booking id and the current vehicle
 * from intent extras, and renders a scaffold with a selectable vehicle list. Picking a vehicle
 * turns on loading and posts a BookingUpdateEvent on the default EventBus. The subscribed handlers
 * compare each reply's request with that event: success returns the ticket with RESULT_OK and
 * closes the screen, while failure shows an error and keeps it open.
 */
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
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import app.util2.ValidationUtils
import app.events.BookedTicketNotice
import app.events.BookingUpdateEvent
import app.events.BookedTicketFailure
import br.com.dormerix.zonaazul.model.Vehicle
import org.greenrobot.eventbus.EventBus
import app.cache.VehicleRepository
import app.theme.AppTheme

class BookingEditVehicleRegistrationPlateActivity : BookingBaseActivity() {
    @JvmField
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // A vehicle registered from here comes back as a result: the list is read again.
            vehicles.value = VehicleRepository.getAllVehicles(null) as List<Vehicle>?
        }

    /**
     * Compose state read by renderContent, so assigning a new list recomposes the vehicle list;
     * null is shown as an empty list.
     */
    val vehicles = mutableStateOf<List<Vehicle>?>(null)
    /**
     * getLongExtra yields -1 when the extra is missing, and that value is then sent unchanged as
     * the update's id.
     */
    var bookedId: Long? = null
    /**
     * Holds the last request posted; replies whose request is not equal to it are ignored, so a
     * newer selection supersedes an earlier pending one.
     */
    var currentBooking: BookingUpdateEvent? = null

    override fun onBackPressed() {
        super.onBackPressed()

        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if no screen name is returned, before anything else is set up.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_edit_registration_plate, this)!!
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        vehicles.value = VehicleRepository.getAllVehicles(null) as List<Vehicle>?
        bookedId = intent.getLongExtra("BOOKED_ID_EXTRA", -1)
        // Passed to VehicleListSelect as the vehicle shown as current.
        currentVehicle =
            VehicleRepository.findVehicleByPlate(intent.getStringExtra("VEHICLE_PLATE_EXTRA"))

        setContent { renderScreen(this) }
    }

    @Subscribe
    fun onEvent(event: BookedTicketNotice) {
        // Only react to results of this screen's own booking request
        if (event.request == currentBooking) {
            loading.value = false

            // The ticket is added to the intent this activity was started with, so the caller gets
            // the original extras plus "ticket".
            intent.putExtra("ticket", event.ticket)
            setResult(Activity.RESULT_OK, intent)

            finish()
            animateFadeIn()
        }
    }

    @Subscribe
    fun onEvent(event: BookedTicketFailure) {
        if (event.request == currentBooking) {
            loading.value = false
            // Loading is cleared and the screen stays open, so the user can choose another vehicle
            // and retry.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /** Sends the chosen vehicle's plate as the booking's new plate; the reply is matched by this request. */
    fun updateRegistrationPlate(vehicle: Vehicle?) {
        loading.value = true
        currentBooking = BookingUpdateEvent().apply {
            id = bookedId
            // The map carries only the plate key; a null vehicle sends a null plate.
            map = hashMapOf("registrationPlate" to vehicle?.registrationPlate)
        }
        EventBus.getDefault().post(currentBooking)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @Composable
        private fun renderToolbar(activity: BookingEditVehicleRegistrationPlateActivity) {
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
                activity.vehicles.value ?: emptyList(),
                remember(activity) { { BookingPlateEditAction(activity, 0)() } },
                remember(activity) { { vehicle: Vehicle -> activity.updateRegistrationPlate(vehicle) } },
                activity.currentVehicle,
            )
            // Placed after the list so it is drawn over it while loading is true.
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
