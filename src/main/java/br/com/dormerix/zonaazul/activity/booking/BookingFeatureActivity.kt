/*
 * Shows bookable locations for a type, building a request from the last known location, type,
 * localId and selected date and posting it on the EventBus. Replies come back as BookingLocalEvent
 * or BookingEvent, and each is used only when its request equals pendingRequest, so only the
 * latest request updates the screen. A notification route bundle can set the type, localId and
 * eventId, or skip the list and open the availability dates directly. A date picked on another
 * screen returns through resultLauncher into selectedDateState, which the Compose content reads.
 */
package br.com.dormerix.zonaazul.activity.booking

import br.com.dormerix.zonaazul.model.Vehicle

import app.ui.components.VehicleSelectionListener

import android.location.Location
import android.os.Bundle
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.activity.result.contract.ActivityResultContracts
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingDate
import br.com.dormerix.zonaazul.model.booking.BookingLocal
import br.com.dormerix.zonaazul.model.booking.BookingLocalBody
import br.com.jalravo.ftz.R
import app.events.BookingEvent
import app.events.BookingLocalEvent
import app.events.BookingLocalHolder
import app.analytics.AnalyticsTracker
import app.util2.ValidationUtils
import app.ui.components.SelectVehicleLegacySheet
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.theme.AppTheme
import booking.ui.BookingBaseActivity
import booking.ui.BookingFeature
import booking.ui.BookingFeatureAction
import androidx.activity.compose.setContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import location.Geocoder
import java.util.Locale

@Suppress("NAME_SHADOWING")
class BookingFeatureActivity : BookingBaseActivity() {
    /**
     * The latest posted holder; replies carrying any other request are ignored.
     */
    private var pendingRequest: BookingLocalHolder? = null
    lateinit var vehicleBottomSheetLegacy: SelectVehicleLegacySheet
    /**
     * Null until a matching BookingLocalEvent arrives, so until then the content shows only the
     * loading view.
     */
    private val bookingLocalState = mutableStateOf<BookingLocal?>(null)
    val selectedDateState = mutableStateOf<String?>(null)
    var localId: String? = null
    private var eventId: Long? = null
    private var routeBundle: Bundle? = null
    private var title = ""
    var type: String? = null
    private var isDateRoute = false
    private var location: Location? = null

    /**
     * Both permission outcomes force the request, so it is sent even without permission, and the
     * location may then be null.
     */
    override fun onLocationPermissionGranted() {
        requestBookings(force = true)
    }

    override fun onLocationPermissionDenied() {
        requestBookings(force = true)
    }

    /**
     * Without force, the request is sent only when checkLocationPermission() returns true.
     */
    fun requestBookings(force: Boolean = false) {
        if (force || checkLocationPermission()) {
            onBeforeSocialConnect()
            // With no last location, latitude and longitude are sent as null.
            location = Geocoder.getInstance(this)?.lastLocation
            val body = BookingLocalBody(
                location?.latitude,
                location?.longitude,
                type,
                localId,
                selectedDateState.value
            )
            // Stored before posting so that a reply delivered during post() already matches.
            pendingRequest = BookingLocalHolder(body)
            EventBus.getDefault().post(pendingRequest)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeBundle = intent.getBundleExtra("routeNotification")
        type = intent.getStringExtra("TYPE")

        var path: String? = null
        var query: String? = null
        routeBundle?.let {
            val paths = it.getStringArrayList("paths")
            // Index 3 of the paths is the route kind and index 2 the type; for example ["a", "b",
            // "park", "date"] gives type "PARK" and a date route.
            path = if ((paths?.size ?: 0) > 3) paths?.get(3) else null

            val type = if ((paths?.size ?: 0) > 2) paths?.get(2) else null
            // A "TYPE" entry in the bundle takes precedence over the path segment; either value is
            // uppercased.
            this.type = it.getString("TYPE")?.uppercase(Locale.getDefault()) ?: type?.uppercase(
                Locale.getDefault()
            )

            this.isDateRoute = path == "date"
            query = it.getString("query")
        }

        // The route query has the form key1=value1&key2=value2
        if (this.isDateRoute) {
            // Every pair must contain "=", and a repeated key keeps its last value; for example
            // "localId=12&eventId=7" gives localId "12" and eventId 7.
            val map = query?.split("&")?.map { it.split("=") }?.associate { it[0] to it[1] }
            this.localId = map?.get("localId")
            this.eventId = map?.get("eventId")?.toLong()
        }

        // A "TITLE" extra takes precedence; otherwise the title follows the resolved type field,
        // with a generic title for unknown or null types.
        title = intent.getStringExtra("TITLE") ?: when (type) {
            "STADIUM" -> getString(R.string.booking_stadium_title)
            "AIRPORT" -> getString(R.string.booking_airports_title)
            "PARK" -> getString(R.string.booking_parks_title)
            "OTHER" -> getString(R.string.booking_other_title)
            else -> getString(R.string.booking_title)
        }
        // Throws if getScreenName returns null.
        logTag = AnalyticsTracker.getScreenName(type, R.string.screen_prebooking_event, this)!!

        // An availability route opens the dates directly and closes this screen
        if (path == "availability") {
            // calendarType defaults to "FIXED", and the query's start and finish times become a
            // single BookingDate.
            val map = query?.split("&")?.map { it.split("=") }?.associate { it[0] to it[1] }
            openDates(
                BookingAvailabilityItem(
                    type = this.type,
                    localId = map?.get("localId"),
                    title = map?.get("title"),
                    calendarType = map?.get("calendarType") ?: "FIXED",
                    eventId = map?.get("eventId")?.toLong(),
                    dates = listOf(
                        BookingDate(
                            initialDateTime = map?.get("initialDateTime"),
                            finishDateTime = map?.get("finishDateTime")
                        )
                    ),
                ), true
            )
            // Returning here skips setContent, the vehicle sheet and the booking request.
            finishAfterTransition()
            return
        }

        // Reading the two state values inside composition makes this content recompose whenever
        // either changes.
        setContent {
            Scaffold(
                topBar = {
                    ToolBar(
                        title = title,
                        onBackClick = ::onBackPressed,
                        onEndClick = BookingFeatureAction(this, 1),
                        iconEnd = "HELP"
                    )
                },
                backgroundColor = AppTheme.instance.colors.backgroundColor(),
                content = {
                    bookingLocalState.value?.let { booking ->
                        BookingFeature(
                            Modifier.padding(it),
                            booking.sections,
                            { bookingItem -> openDates(bookingItem, false) },
                            BookingFeatureAction(this, 2),
                            BookingFeatureAction(this, 3),
                            type,
                            selectedDateState.value,
                            { selectedDateState.value = null }
                        )
                    }
                    LoadingViewCompose(loading)
                }
            )
        }

        // On this screen the vehicle sheet only reacts to cancel, by hiding itself; its selection
        // callbacks do nothing.
        vehicleBottomSheetLegacy = SelectVehicleLegacySheet(this)
        vehicleBottomSheetLegacy.setEventListener(object : VehicleSelectionListener {
            override fun onSelectId(id: Long?) {}

            override fun onSelectVehicle(vehicle: Vehicle?) {}

            override fun onCancel() {
                vehicleBottomSheetLegacy.hide()
            }
        })

        requestBookings(force = false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.let {
                // The result code is not checked; a result with no data or no extra sets the
                // selected date to null.
                val item = it.data?.getSerializableExtra(DATE_BUNDLE_KEY) as BookingDate?
                selectedDateState.value = item?.date
            }
        }

    /**
     * pendingItem is the first item in any section whose localId matches, and remoteItem must
     * match both eventId and localId. remoteItem is preferred, so with localId "12" and eventId 7
     * the item (12, 7) opens even if another "12" comes earlier. Sections with null items are
     * skipped.
     */
    @Subscribe
    fun onEvent(event: BookingLocalEvent) {
        if (event.request == pendingRequest) {
            hideLoading()
            bookingLocalState.value = event.booking
            val pendingItem =
                bookingLocalState.value?.sections?.flatMap { section ->
                    section.items?.map { item -> Pair(section, item) }.orEmpty()
                }.orEmpty().firstOrNull { item ->
                    item.second.localId == localId
                }
            val remoteItem =
                bookingLocalState.value?.sections?.flatMap { section ->
                    section.items?.map { item -> Pair(section, item) }.orEmpty()
                }.orEmpty().find { item ->
                    item.second.eventId == eventId && item.second.localId == localId
                }
            (remoteItem?.second ?: pendingItem?.second)?.let { openDates(it, false) }
        }
    }

    /**
     * An error reply for the current request ends the loading state and shows the request error.
     */
    @Subscribe
    fun onEvent(event: BookingEvent) {
        if (event.request == pendingRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        // The extra under which a date picked on another screen comes back.
        const val DATE_BUNDLE_KEY = "DATE_BUNDLE_KEY"
    }
}
