/*
 * Lists and maps parking garages on top of ClusterMapActivity. Titles, tracking and cluster icons
 * are set before the base onCreate runs. Each fetch posts a ParkingGaragesRequest on the EventBus
 * and keeps it in listRequest or mapRequest, and reply handlers act only when the event's request
 * equals one of the stored ones. Choosing a card posts a TextWrapper request for its parking
 * board, and both its reply and its failure schedule a GarageRefreshTask 10 seconds later.
 */
package br.com.dormerix.zonaazul.activity

import android.location.Location
import android.os.Bundle
import app.events.BusinessCardEvent
import app.events.ParkingGaragesRequest
import app.events.BusinessCardFailure
import app.events.ConnectionFailureEvent
import app.events.BusinessCardListLoaded as ListLoaded3
import app.events.TextWrapper
import app.intercom.IntercomHelper
import app.cache.VehicleRepository
import app.listeners2.ClusterMapActivity
import app.listeners2.GarageRefreshTask
import app.util2.DelayedTasks
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.BusinessCardBody
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventHandler

class ParkingGaragesActivity : ClusterMapActivity() {

    var listRequest: ParkingGaragesRequest? = null
    var mapRequest: ParkingGaragesRequest? = null
    var parkingBoardRequest: TextWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the values are already set when the base onCreate
        // runs.
        showTitle = true
        toolbarTitle = getString(R.string.parking_garages_title)
        subtitle = "FIND_PARKING"

        currentUser = currentUser ?: VehicleRepository.getUser()
        IntercomHelper.track("FIND_PARKING", currentUser)

        defaultTitle = "PARKING_GARAGES"
        clusterIconRes = R.drawable.ic_pin_cluster_parking_garages
        automakerIconRes = R.drawable.ic_pin_cluster_parking_garages

        super.onCreate(savedInstanceState)
    }

    /**
     * List mode shows the loading view only for the first page, when pageCount is 0.
     */
    override fun bindViewModel() {
        mode = "LIST"
        onLocationRefreshed(pageCount == 0)
    }

    /**
     * The map request is posted before the base class handles the same location.
     */
    override fun fetchPinMarkers(location: Location) {
        fallbackLocation = location
        mode = "MAP"
        onLocationRefreshed(false)
        super.fetchPinMarkers(location)
    }

    override fun onLocationRefreshed(showLoading: Boolean) {
        if (showLoading) binding.loadingView.show()

        if (mode == "LIST") {
            // A pending location takes priority over the last known one. The list query uses
            // radius 1000, at most 100 items and the current page number.
            val lat = pendingLocation?.latitude ?: lastLocation.latitude
            val lng = pendingLocation?.longitude ?: lastLocation.longitude
            val body = BusinessCardBody(
                "ESTAPAR", null, "ESTAPAR",
                lat, lng, 1000f, 100,
                pageCount, null
            )

            listRequest = ParkingGaragesRequest(body)

            EventBus.getDefault().post(listRequest)
        } else if (mode == "MAP") {
            // Until a map reply arrives, the query uses radius 300, no item limit and a cluster
            // limit of 5. After that it uses zoomLevel as the radius and 100 for both limits.
            val radius = if (!pinsLoaded) 300f else zoomLevel
            val limit = if (!pinsLoaded) null else 100
            val clusterLimit = if (!pinsLoaded) 5 else 100
            val body = BusinessCardBody(
                "ESTAPAR", null, "ESTAPAR",
                fallbackLocation.latitude, fallbackLocation.longitude, radius,
                limit, 0, clusterLimit
            )

            mapRequest = ParkingGaragesRequest(body)
            EventBus.getDefault().post(mapRequest)
        }
    }

    @EventHandler
    fun onEvent(event: ListLoaded3) {
        // Markers are cleared on every list-loaded event, including ones answering other requests.
        clearMarkers()

        // items is null when the payload is not a List.
        val items = event.items as? List<BusinessCard>
        val request = event.request

        // Matching uses ==, so only replies whose request equals the latest stored request are
        // handled; after a newer post, older replies are skipped.
        if (request == listRequest) onCardsPageLoaded(items)
        if (request == mapRequest) {
            onClusterEvent(items)
            pinsLoaded = true
        }
    }

    @EventHandler
    fun onEvent(event: BusinessCardEvent) {
        val eventRequest = event.request
        if (eventRequest == parkingBoardRequest) {
            binding.parkingBoard.setLoading(false)
            // Requires selectedCard to be non-null; only the board from the reply is copied onto
            // it.
            selectedCard!!.setParkingSpaceBoard(event.card?.getParkingSpaceBoard())
            binding.parkingBoard.setCard(selectedCard)

            DelayedTasks.postDelayed(this, GarageRefreshTask(this, 1), 10000L, false)
        }
    }

    @EventHandler
    fun onEvent(event: ConnectionFailureEvent) {
        val eventRequest = event.request
        // Connection failures clear markers only for list or map requests; board failures arrive
        // as BusinessCardFailure instead.
        if (eventRequest == listRequest || eventRequest == mapRequest) {
            clearMarkers()
            handleRequestError(event)
        }
    }

    @EventHandler
    fun onEvent(event: BusinessCardFailure) {
        val eventRequest = event.request
        if (eventRequest == parkingBoardRequest) {
            binding.parkingBoard.setLoading(false)
            DelayedTasks.postDelayed(this, GarageRefreshTask(this, 0), 10000L, false)
        }
    }

    override fun onTitleChanged(uniqueId: String) {
        // The spinner shows only when the selected card has no board yet; a card that already has
        // one keeps showing it while it refreshes.
        binding.parkingBoard.setLoading(selectedCard?.getParkingSpaceBoard() == null)
        parkingBoardRequest = TextWrapper(uniqueId)
        EventBus.getDefault().post(parkingBoardRequest)
    }

    override fun getGpsDialogMessageRes(): Int {
        return R.string.gps_find_garage_message
    }
}
