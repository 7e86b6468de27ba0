/*
 * Lists the fuel subtypes for the current vehicle and lets the user pick one. The vehicle comes
 * from the VEHICLE_EXTRA intent extra or, failing that, from VehicleRepository. onCreate then
 * calls onLocationRefreshed, which posts a ValueEvent carrying the vehicle's fuel type ids joined
 * by commas. A ListLoaded reply whose request equals that ValueEvent fills the list after a short
 * delay, while a matching FuelSubtypesFailure hides the loader and reports the error.
 * selectedFuelType is cleared whenever a launched screen returns.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseActivity
import binding.FuelControlSubTypeBinding
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.decoration.SpacingItemDecoration
import app.dispatch2.DispatchCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.ListLoaded
import app.events.FuelSubtypesFailure
import app.events.ValueEvent
import app.fuel.ui.FuelTypeClickListener as FuelControlSubTypeClickListener
import app.fuel.ui.MultiTypeRecyclerAdapter
import app.util2.AppUtils

class FuelControlSubTypeActivity : BaseActivity() {
    lateinit var binding: FuelControlSubTypeBinding
    var typeAdapter: MultiTypeRecyclerAdapter? = null
    var valueEvent: ValueEvent? = null
    var selectedFuelType: FuelType? = null
    /**
     * Read from the intent and bound to the layout unchanged.
     */
    var singleShot = false

    /**
     * A vehicle whose fuel type list is empty sends nothing, and the loader is never shown.
     * Example: types 1 and 3 build "1,3," and then "1,3". A null list skips the loop, so an empty
     * id string is posted.
     */
    override fun onLocationRefreshed(isProviderAvailable: Boolean) {
        val fuelTypes = currentVehicle?.fuelTypes
        if (fuelTypes != null && fuelTypes.isEmpty()) {
            return
        }
        binding.loadingView.show()
        var ids = ""
        if (fuelTypes != null) {
            for (fuelType in fuelTypes) {
                ids = ids + fuelType.type + ","
            }
        }
        // Drops the trailing separator.
        val numIds = ids.dropLast(1)
        binding.loadingView.show()
        // Replacing valueEvent means only the reply to this latest request is accepted.
        valueEvent = ValueEvent(numIds)
        EventBus.getDefault().post(valueEvent)
    }

    /**
     * Clears the selection and redraws the list on every returning result, whatever its codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        selectedFuelType = null
        typeAdapter?.notifyDataSetChanged()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Finishes directly with a fade instead of the base back handling.
     */
    override fun onBackPressed() {
        finish()
        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_type)
        val navigationBottomHeight = AppUtils.getNavigationBarHeight(this)
        // The header is 120 dp plus the navigation bar tall, with the bar height as its bottom
        // padding. The list gets the full header height as bottom padding, so its last rows can
        // scroll clear of the header.
        val mTakeoverBarHeight = AppUtils.dpToPx(120.0f).toInt() + navigationBottomHeight
        binding.header.layoutParams.height = mTakeoverBarHeight
        binding.header.setPadding(0, 0, 0, navigationBottomHeight)
        binding.recyclerView.setPadding(0, 0, 0, mTakeoverBarHeight)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.titleView.setText(getString(R.string.vehicles_detail_fuel_type_title))
        binding.appBar.helpButton.setOnClickListener(FuelControlSubTypeClickListener(this, 0))
        singleShot = intent.getBooleanExtra("singleShot", false)
        binding.setSingleShot(singleShot)
        // Falls back to the repository's selected vehicle when the extra is absent.
        currentVehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }
        val adapter = MultiTypeRecyclerAdapter(this)
        typeAdapter = adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, AppUtils.dpToPx(1.0f).toInt(), true))
        binding.recyclerView.adapter = typeAdapter
        val currentAdapter = typeAdapter
        if (currentAdapter != null) {
            // Row clicks go to a DispatchCallback with code 22, and the confirm button goes to
            // listener index 1.
            currentAdapter.contentClickListener = DispatchCallback(this, 22)
        }
        binding.confirmButton.setOnClickListener(FuelControlSubTypeClickListener(this, 1))
        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(event: ListLoaded) {
        // A matching reply is applied 300 ms later on the main thread; hasItems is false for a
        // null or empty list.
        if (event.request == valueEvent) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.loadingView.hide()
                binding.setHasItems(!event.items.isNullOrEmpty())
                typeAdapter?.setContentItems(event.items)
            }, 300L)
        }
    }

    @Subscribe
    fun onEvent(event: FuelSubtypesFailure) {
        // Failures for other requests are ignored; a matching one hides the loader before the
        // error is handled.
        if (event.request == valueEvent) {
            binding.loadingView.hide()
            handleRequestError(event)
        }
    }

    companion object {
        @JvmField
        val initialPosition = 0
    }
}
