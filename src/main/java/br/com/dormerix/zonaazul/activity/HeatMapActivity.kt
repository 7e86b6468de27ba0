/*
 * Draws server-supplied heat map zones on a Google map around the user's position. onCreate asks
 * for the map asynchronously and immediately posts a BalanceItemContent request on EventBus. The
 * list reply is matched to that request by identity, and each item's coordinate JSON is parsed
 * into points before HeatMapRefresher runs on the UI thread. Once the map is ready, onMapReady
 * styles it, centres it on the last known location with a pin, and dispatches a DispatchRunnable.
 * That location comes from the last fix when permission is held, or otherwise from the centre of
 * the provider's bounds.
 */
package br.com.dormerix.zonaazul.activity

import app.analytics.AnalyticsTracker
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.CustomLatLng
import br.com.dormerix.zonaazul.model.HeatMap
import br.com.dormerix.zonaazul.view.CustomMapFragment
import br.com.jalravo.ftz.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import app.listeners2.BaseActivity
import app.listeners2.DispatchRunnable
import app.listeners2.HeatMapListener
import app.listeners2.HeatMapRefresher
import app.cache.ThemeUtils
import databinding.HeatMapBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.BalanceItemContent
import app.events.HeatMapFailureEvent
import app.events.HeatMapListEvent
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import location.Geocoder as LocationProvider
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.util2.ValidationUtils
import app.util2.AppUtils
import app.util2.DeviceCapabilities

class HeatMapActivity : BaseActivity(), OnMapReadyCallback {

    lateinit var binding: HeatMapBinding

    var closeRequest: BalanceItemContent? = null
    var heatMaps: List<HeatMap?>? = null
    var googleMap: GoogleMap? = null
    var userMarker: Marker? = null
    var lastLocation: Location? = null
    var locationProvider: LocationProvider? = null
    /**
     * Read once in onCreate from the PREFS_UTILS preferences, defaulting to false;
     * onLocationPermissionGranted does nothing while it is false.
     */
    var googleServicesUpToDate: Boolean = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_heat_map)

        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.header.setTitle(R.string.heat_map_button)

        binding.locationPermissionView.visibility = View.GONE
        (supportFragmentManager.findFragmentById(R.id.map_fragment) as CustomMapFragment?)?.getMapAsync(this)

        locationProvider = LocationProvider.getInstance(this)

        googleServicesUpToDate = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("HAS_GOOGLE_SERVICES_UP_DATE", false)

        // This check and the next one show the same views. They stay up until
        // onLocationPermissionGranted or the no-permission branch of onMapReady hides the
        // permission view.
        if(!googleServicesUpToDate || googleMap == null) {
            binding.overlay.visibility = View.VISIBLE
            binding.locationPermissionView.visibility = View.VISIBLE
        }

        if (googleMap == null) {
            binding.overlay.visibility = View.VISIBLE
            binding.locationPermissionView.visibility = View.VISIBLE
        }

        // Fetches heat map data right away, without waiting for the map or a location.
        onLocationRefreshed(true)

    }

    override fun onStart() {
        super.onStart()
        // Location updates are requested only when permission is already held; otherwise nothing
        // is registered here.
        if (DeviceCapabilities.hasLocationPermission(this)) {
            LocationProvider.getInstance(this)?.also {
                it.requestUpdates(HeatMapListener(), false)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(failure: HeatMapFailureEvent){
        // Uses identity (===), so only a failure for the request posted last is shown.
        if(failure.request === closeRequest) {
            binding.loading.hide()
            ValidationUtils.showRequestError(this, failure, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(listEvent: HeatMapListEvent) {

        if (listEvent.request === closeRequest) {

            binding.legendContainer.visibility = View.VISIBLE

            heatMaps = listEvent.items as List<HeatMap?>?

            heatMaps?.forEach { gameEvent ->
                val latLngList: String? = gameEvent?.coordinatesFormat

                // Turns each item's coordinatesFormat JSON array into a list of CustomLatLng and
                // stores it on the item for drawing.
                val polyLine = Gson().fromJson(latLngList, Array<CustomLatLng>::class.java)

                gameEvent?.latLngList = polyLine.toList()
            }

            // If the map is not ready yet, the parsed items are only kept in heatMaps.
            if (googleMap != null) {
                runOnUiThread(HeatMapRefresher(this, true))
            }

        }

    }

    /**
     * Removes the previous pin first, so at most one user marker exists. An anchor of (0.5, 0.8)
     * centres the icon horizontally and puts the position 80% of the way down the image.
     */
    fun showMarker(latLng: LatLng) {
        userMarker?.remove()
        val marker = MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.8f)
            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(getDrawable(R.drawable.ic_map_pin_marker)!!)))

        userMarker = googleMap?.addMarker(marker)
    }

    /**
     * Uses the centre of the provider's bounds as a fallback location. A missing latitude or
     * longitude becomes 0.0, and with no bounds nothing happens.
     */
    fun useMapCenterAsLocation() {
        if(locationProvider?.getBounds() != null) {
            val location = Location("").also {
                it.latitude = locationProvider?.getBounds()?.center?.latitude ?: 0.0
                it.longitude = locationProvider?.getBounds()?.center?.longitude ?: 0.0
            }

            lastLocation = location
            runOnUiThread(DispatchRunnable(1, this, location))

            return
        }
    }

    /**
     * The refresh flag is ignored. Each call replaces closeRequest with a new instance, so the
     * identity checks drop replies to earlier requests.
     */
    override fun onLocationRefreshed(refresh: Boolean) {
        binding.loading.show()
        binding.loading.show()
        closeRequest = BalanceItemContent()
        EventBus.getDefault().post(closeRequest)
    }

    override fun onLocationPermissionGranted() {
        // Without the Google services flag a granted permission changes nothing on screen.
        if(googleServicesUpToDate) {
            binding.locationPermissionView.visibility = View.GONE
            binding.mapContainer.visibility = View.VISIBLE

            if(DeviceCapabilities.hasLocationPermission(this)) {

                if (lastLocation == null) {
                    lastLocation = LocationProvider.getInstance(this)?.lastLocation
                }

                // Dispatches only when a fix exists, either one already held or the provider's
                // last location.
                lastLocation?.also {
                    lastLocation = it
                    runOnUiThread(DispatchRunnable(1, this, it))
                }

            }
        }
    }

    override fun onLocationPermissionDenied() {
        binding.locationPermissionView.visibility = View.VISIBLE
        binding.mapContainer.visibility = View.GONE
        binding.overlay.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyExitTransition()
    }

    /**
     * The camera goes to zoom 17 on a known location, and zooming out is limited to level 13. With
     * permission, a last fix is dispatched and the early return skips the bounds-centre fallback.
     * Without permission, the map is shown anyway and the bounds centre is used.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        if (ThemeUtils.isDarkTheme(this)) {
            googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json))
        }

        googleMap?.setMyLocationEnabled(false)
        googleMap?.setMinZoomPreference(13F)
        googleMap?.getUiSettings()?.setAllGesturesEnabled(true)
        googleMap?.getUiSettings()?.setMapToolbarEnabled(false)
        googleMap?.getUiSettings()?.setCompassEnabled(false)

        if(lastLocation != null) {
            LatLng(lastLocation!!.latitude, lastLocation!!.longitude).also {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17F))
                showMarker(it)
            }
        }

        if(DeviceCapabilities.hasLocationPermission(this)) {

            if (lastLocation == null) {
                lastLocation = LocationProvider.getInstance(this)?.lastLocation
            }

            lastLocation?.also { location ->
                lastLocation = location
                runOnUiThread(DispatchRunnable(1, this, location))
                return
            }

            useMapCenterAsLocation()
        }else {

            if(googleMap != null) {
                binding.locationPermissionView.visibility = View.GONE
                binding.mapContainer.visibility = View.VISIBLE

                useMapCenterAsLocation()
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
