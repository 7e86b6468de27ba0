/*
 * Shows monthly-parking garages as a card list or as map pins by posting MonthlyGaragesRequest
 * events and matching the replies. onLocationRefreshed chooses the request shape from viewMode.
 * bindViewModel starts a list load, and fetchPinMarkers switches to map mode with the map's
 * location. The last request of each kind is kept, so a reply is only applied to the view that
 * asked for it.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import app.listeners2.ClusterMapActivity
import br.com.dormerix.zonaazul.model.BusinessCardBody
import br.com.jalravo.ftz.R
import app.events.BusinessCardListEvent
import app.events.MonthlyGaragesRequest
import app.events.MonthlyGaragesFailure
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository

class ParkingMonthlyGaragesActivity : ClusterMapActivity() {

    override fun onLocationRefreshed(showProgress: Boolean) {
        // The limit is 100 for list requests and for map requests once pins have loaded.
        val limit = 100

        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        // With neither GPS nor network location enabled, markers are cleared and no request is
        // sent.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            clearMarkers()
            return
        }

        if (showProgress) {
            binding.loadingView.show()
        }

        if (viewMode == "LIST") {
            // The list is centred on the last fix, or on fallbackLocation when there is none, with
            // a 1000 radius, the base class's page counter and pages of 20.
            val latitude = (lastLocation ?: fallbackLocation).latitude
            val longitude = (lastLocation ?: fallbackLocation).longitude
            val body = BusinessCardBody(
                null,
                null,
                "ESTAPAR",
                latitude,
                longitude,
                1000.0f,
                limit,
                pageCount,
                20
            )

            listRequest = MonthlyGaragesRequest(body)
            EventBus.getDefault().post(listRequest)
            return
        }

        if (viewMode == "MAP") {
            val expanded = pinsLoaded
            // Before the first map reply, pinsLoaded is false, giving radius 300, no limit and
            // pages of 20; after it, the radius is zoomLevel and both limit and page size are 100.
            val radius: Float = if (expanded) zoomLevel else 300.0f
            val resultLimit: Int? = if (expanded) limit else null
            val pageSize = if (expanded) limit else 20
            val b = BusinessCardBody(
                null,
                null,
                null,
                fallbackLocation.latitude,
                fallbackLocation.longitude,
                radius,
                resultLimit,
                0,
                pageSize
            )

            mapRequest = MonthlyGaragesRequest(b)
            EventBus.getDefault().post(mapRequest)
        }
    }

    override fun getGpsDialogMessageRes(): Int {
        return R.string.gps_find_garage_message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are set before super.onCreate, so they are already in place while the base
        // onCreate runs.
        toolbarTitle = getString(R.string.zul_parking_monthly_select_parking)
        subtitle = "MONTHLY_PARKING"
        showTitle = false
        darkTheme = true
        defaultTitle = "PARKING_GARAGES"
        clusterIconRes = R.drawable.ic_pin_cluster_estapar_garages_on
        automakerIconRes = R.drawable.ic_pin_cluster_estapar_garages_off

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }

        super.onCreate(savedInstanceState)
    }

    // "LIST" asks for the cards around the user, "MAP" for the pins around the map's centre.
    var viewMode = "LIST"
    var mapRequest: MonthlyGaragesRequest? = null
    var listRequest: MonthlyGaragesRequest? = null

    override fun bindViewModel() {
        viewMode = "LIST"
        onLocationRefreshed(true)
    }

    override fun fetchPinMarkers(location: Location) {
        fallbackLocation = location

        // A zero coordinate is treated as no fix yet, so no map request is sent; fallbackLocation is
        // still updated beforehand.
        if (location.latitude == 0.0) return
        if (location.longitude == 0.0) return

        // The mode is set first because onLocationRefreshed branches on it.
        viewMode = "MAP"
        onLocationRefreshed(false)
        super.fetchPinMarkers(location)
    }

    @Subscribe
    fun onEvent(event: BusinessCardListEvent) {
        // Markers are cleared for every list event, including replies to stale requests.
        clearMarkers()

        val items = event.items as List<*>?
        val request = event.request

        // An empty or null card list for the list request is ignored, but a map reply is passed on
        // even when it is empty.
        if (request == listRequest && !items.isNullOrEmpty()) {
            onCardsPageLoaded(items)
        }

        if (request == mapRequest) {
            onClusterEvent(items)
            pinsLoaded = true
        }
    }

    @Subscribe
    fun onEvent(event: MonthlyGaragesFailure) {
        val request = event.request
        // Matched by identity here, whereas list events are matched with ==.
        if (request === mapRequest || request === listRequest) {
            clearMarkers()
            handleRequestError(event)
        }
    }

}
