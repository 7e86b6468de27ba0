/*
 * Shows a list of vehicle years to pick from, loaded through the event bus. onCreate reads the
 * intent extras, sets up the toolbar, list and loader, then posts a fresh request object. Each
 * subscribed handler acts only on events whose request is that same object: a year list fills the
 * adapter, a failure shows an error, and both hide the loader.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.events.VehicleBrandSearchFailure
import app.events.VehicleYearListRequest
import app.events.VehicleYearListEvent
import app.binding.VehicleSelectYearBinding
import app.listeners.BalanceGroupAdapter
import app.listeners2.ActionDispatcher
import app.listeners2.BaseActivity
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VehicleSelectYearActivity : BaseActivity() {

    private lateinit var binding: VehicleSelectYearBinding
    private var vehicle: Vehicle? = null
    private var vehicleBrand: VehicleBrand? = null
    private var unknownVehicleName: String? = null
    private var addVehicleMode: Boolean = false
    private lateinit var adapter: BalanceGroupAdapter
    /**
     * Assigned at the end of onCreate, before the post, and compared by identity in both handlers.
     */
    private lateinit var requestToken: VehicleYearListRequest

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_select_year)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.setTitle(R.string.vehicle_year_title)

        addVehicleMode = intent.getBooleanExtra("ADD_VEHICLE_EXTRA", false)
        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
        vehicleBrand = intent.getParcelableExtra("VEHICLE_BRAND_EXTRA")
        unknownVehicleName = intent.getStringExtra("VEHICLE_UNKNOWN")
        // The !! throws if no screen name comes back; the same logTag is passed on when a request
        // error is shown.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_register_vehicle_brand_search, this)!!
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        // A missing brand or name is rendered as the text "null", for example "null Gol".
        binding.vehicleName = "${vehicleBrand?.brand} $unknownVehicleName"
        adapter = BalanceGroupAdapter(this, R.layout.item_vehicle_year, 266, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.contentClickListener = ActionDispatcher(this, 6)
        binding.loader.show()
        // The responses carry this token, so only answers to this request are handled
        requestToken = VehicleYearListRequest()
        EventBus.getDefault().post(requestToken)
    }

    @Subscribe
    fun onEvent(event: VehicleYearListEvent) {
        // Identity, not equality, so a recreated activity, which builds a new token, ignores
        // answers to the earlier instance's request.
        if (event.request === requestToken) {
            binding.loader.hide()
            adapter.setContentItems(event.items)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleBrandSearchFailure) {
        // Uses the same token check, so the loader is hidden only for this screen's own failure.
        if (event.request === requestToken) {
            binding.loader.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Closes the screen directly and plays the slide-from-left animation instead of calling the
     * default back handling.
     */
    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
