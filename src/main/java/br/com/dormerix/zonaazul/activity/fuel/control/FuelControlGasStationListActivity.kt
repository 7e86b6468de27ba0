/*
 * Lists gas station brands at first and can switch to the stations near the user; both lists reach
 * the same adapter as GasStationBrand items. The cards field tells the row listener which mode is
 * shown: null means plain brands, otherwise the stations in row order. Requests go out on the
 * EventBus, and each reply handler acts only when the reply's request equals the last one sent for
 * its kind. The location path is checkLocationAccess, then a Geocoder location, then
 * searchStations; when access is granted later, onLocationPermissionGranted starts it again.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.GasStationsRequest
import app.events.CardFailureEventAlt
import app.events.GasStationBrandsEvent
import app.events.GasStationBrandListEvent
import app.events.GasStationSearchListEvent
import app.events.ListRequestFailure
import app.fuel.ui.GasStationListListener
import app.listeners.BalanceGroupAdapter
import app.listeners.HeaderItem
import app.listeners2.BaseActivity
import app.location.LocationResultListener
import app.productbuy.listeners.ActionClickListener
import binding.FuelControlSubTypeBinding
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.BusinessCardBody
import br.com.dormerix.zonaazul.model.GasStationBrand
import br.com.jalravo.ftz.R
import location.Geocoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fuel control register's last step: where the user fuelled. It lists the gas station brands, or, once
 * the user asks for the stations near them, those stations by their brand. A tap stores the station and the
 * brand in the flow's "bundle" and opens the summary, or, in single-shot mode (changing the brand of a saved
 * fuelling), hands the bundle back to the caller.
 */
class FuelControlGasStationListActivity : BaseActivity() {
    lateinit var binding: FuelControlSubTypeBinding
    var adapter: BalanceGroupAdapter? = null
    /**
     * Taken from the intent or created empty, so after onCreate it is never null.
     */
    @JvmField var extras: Bundle? = null
    /** The stations the rows stand for, in row order; null while the rows are the plain brand list. */
    @JvmField var cards: List<BusinessCard>? = null
    /**
     * False unless the caller sets the "singleShot" extra.
     */
    @JvmField var singleShot = false
    var brandsRequest: GasStationBrandsEvent? = null
    var stationsRequest: GasStationsRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_type)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.titleView.setText(getString(R.string.fuel_control_gas_station_title))
        binding.appBar.helpButton.setOnClickListener(ActionClickListener(this, 12))
        // A tap on a row is the choice, so the list has no confirm button.
        binding.confirmButton.visibility = View.GONE
        extras = intent.getBundleExtra("bundle") ?: Bundle()
        singleShot = intent.getBooleanExtra("singleShot", false)
        binding.setSingleShot(singleShot)

        val listAdapter = BalanceGroupAdapter(this, R.layout.item_gas_station_brand, 0)
        val listener = GasStationListListener(this)
        listAdapter.contentClickListener = listener
        listAdapter.footerClickListener = listener
        // The footer's location button goes through the same listener as the rows.
        listAdapter.addFooter(HeaderItem(null, 1, R.layout.footer_gas_station_location, 0, R.id.location_button))
        adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter

        // The spinner stays until a brand list or a brand failure reply arrives.
        binding.loadingView.show()
        brandsRequest = GasStationBrandsEvent()
        EventBus.getDefault().post(brandsRequest)
    }

    /** Asks for the user's location, then for the stations around it. */
    fun onLocationButtonClick() {
        // Without location access the method returns; the grant callback below calls it again.
        if (!checkLocationAccess(true)) return
        binding.loadingView.show()
        Geocoder.getInstance(this).requestLocation(object : LocationResultListener {
            override fun onLocationReceived(location: Location) = searchStations(location)
            // A location error only hides the spinner, and the list shown stays as it was.
            override fun onLocationError(message: String) = binding.loadingView.hide()
        }, false)
    }

    override fun onLocationPermissionGranted() = onLocationButtonClick()

    fun searchStations(location: Location) {
        // The search centres on the received location, with the radius from STATION_RADIUS.
        stationsRequest = GasStationsRequest(BusinessCardBody(location.latitude, location.longitude, STATION_RADIUS, 100, 0, 20))
        EventBus.getDefault().post(stationsRequest)
    }

    fun afterStartActivity() = animateSlideFromRight()

    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onEvent(event: GasStationBrandListEvent) {
        // A reply to any other request, including an older brand request, is ignored.
        if (event.request != brandsRequest) return
        binding.loadingView.hide()
        // Back in brand mode, the rows no longer stand for stations.
        cards = null
        // A null or empty list sets hasItems to false.
        binding.setHasItems(!event.list.isNullOrEmpty())
        adapter?.setContentItems(event.list as List<GasStationBrand>?)
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onEvent(event: GasStationSearchListEvent) {
        if (event.request != stationsRequest) return
        binding.loadingView.hide()
        // Only stations with a brand can be shown; each row is the brand, at the station's distance.
        val stations = (event.entries as List<BusinessCard>?).orEmpty().filter { it.gasStationBrand != null }
        cards = stations
        binding.setHasItems(stations.isNotEmpty())
        // Each row is the station's brand object, with the station's distance written onto it.
        adapter?.setContentItems(stations.map { card -> card.gasStationBrand!!.also { it.distance = card.distance } })
    }

    @Subscribe
    fun onEvent(event: ListRequestFailure) {
        // A brand failure hides the spinner and shows the error; the rows stay as they were.
        if (event.request != brandsRequest) return
        binding.loadingView.hide()
        handleRequestError(event)
    }

    @Subscribe
    fun onEvent(event: CardFailureEventAlt) {
        // A station failure leaves the brand or station rows shown before it.
        if (event.request != stationsRequest) return
        binding.loadingView.hide()
        handleRequestError(event)
    }

    override fun onBackPressed() {
        finish()
        // afterFinish runs after finish, for the exit of this screen.
        afterFinish()
    }

    companion object {
        @JvmField
        val defaultValue = 0

        /** The search radius around the user, as the store locator's list uses. */
        const val STATION_RADIUS = 1000f
    }
}
