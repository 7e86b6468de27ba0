/*
 * Shows a summary of a fuel control entry before it is confirmed: the gas station, its brand and
 * the selected pills, all read from the "bundle" extra, with the pills laid out in a two-column
 * grid. Clicks on help, confirm and the footer go to FuelControlResumeClickListener, told apart by
 * index, and the odometer bottom sheet reports through a TaggedHolder. A FuelControlCreatedEvent
 * that matches dashboardRequest opens the dashboard, and a matching failure shows an error. A back
 * press closes the odometer sheet first, if it is open.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.BalanceGroupAdapter
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import binding.FuelControlResumeBinding
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.GasStationBrand
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.decoration.SpacingItemDecoration
import app.dispatch2.DispatchCallback
import org.greenrobot.eventbus.Subscribe
import app.events.FuelControlRequestFailure
import app.events.FuelControlRequest
import app.events.FuelControlCreatedEvent
import app.fuel.ui.FuelControlResumeClickListener
import app.holder.TaggedHolder
import app.intercom.IntercomHelper
import app.sheet.RegisterVehicleOdometerSheet
import app.util2.AppUtils
import app.util2.ValidationUtils

class FuelControlResumeActivity : BaseActivity() {
    lateinit var binding: FuelControlResumeBinding
    var itemAdapter: BalanceGroupAdapter? = null
    /**
     * Pill items taken from the extras; null when the key is absent.
     */
    var selectedItems: ArrayList<Parcelable>? = null
    /**
     * A reply is handled only when its request equals this value.
     */
    var dashboardRequest: FuelControlRequest? = null
    lateinit var registerVehicleOdometerBottomSheet: RegisterVehicleOdometerSheet
    var extras: Bundle? = null
    var gasStation: BusinessCard? = null
    var gasStationBrand: GasStationBrand? = null
    /**
     * questions and answers are read from the extras and kept as they came.
     */
    var questions: ArrayList<Parcelable>? = null
    var answers: ArrayList<Parcelable>? = null

    /**
     * A back press while the odometer sheet is open only hides the sheet; otherwise the screen
     * closes with a slide animation.
     */
    override fun onBackPressed() {
        if (registerVehicleOdometerBottomSheet.open) {
            registerVehicleOdometerBottomSheet.hide()
            return
        }
        super.onBackPressed()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_resume)
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        val footer = binding.footer
        val params = footer.layoutParams as ViewGroup.MarginLayoutParams
        // The footer sits above the navigation bar plus a further 30 dp, converted to pixels and
        // truncated to an int.
        params.bottomMargin = navigationBarHeight + AppUtils.dpToPx(30.0f).toInt()
        footer.layoutParams = params
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        extras = intent.getBundleExtra("bundle")
        // A missing bundle becomes an empty one, so every value read below is then null.
        if (extras == null) {
            extras = Bundle()
        }
        answers = extras?.getParcelableArrayList<Parcelable>("answers")
        questions = extras?.getParcelableArrayList<Parcelable>("questions")
        selectedItems = extras?.getParcelableArrayList<Parcelable>("selectedItems")
        gasStation = extras?.getParcelable<BusinessCard>("gasStation")
        gasStationBrand = extras?.getParcelable<GasStationBrand>("gasStationBrand")
        binding.setGasStation(gasStation)
        binding.setGasStationBrand(gasStationBrand)
        binding.appBar.titleView.setText(getString(R.string.fuel_control_add_gas_station_navigation_title))
        binding.appBar.helpButton.setOnClickListener(FuelControlResumeClickListener(this, 0))
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel_control, this)!!
        // This screen is tracked once here, not on each resume as in the register screen.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("FUEL_CONTROL", currentUser)
        val adapter = BalanceGroupAdapter(this, R.layout.item_fuel_pill, 79)
        itemAdapter = adapter
        binding.recyclerView.adapter = adapter
        // Two pills per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(5.0f).toInt(), AppUtils.dpToPx(5.0f).toInt(), 0, AppUtils.dpToPx(20.0f).toInt(), true))
        binding.recyclerView.adapter = itemAdapter
        val currentAdapter = itemAdapter
        if (currentAdapter != null) {
            // Pill clicks go to a DispatchCallback with code 21.
            currentAdapter.contentClickListener = DispatchCallback(this, 21)
        }
        currentAdapter?.setContentItems(selectedItems)
        binding.confirmButton.setOnClickListener(FuelControlResumeClickListener(this, 1))
        // Built here because onBackPressed reads the sheet's open state; the lateinit would throw
        // if it were used before this line.
        registerVehicleOdometerBottomSheet = RegisterVehicleOdometerSheet(this, null, 6, 0)
        registerVehicleOdometerBottomSheet.setListener(TaggedHolder(this, 16))
        // Help, confirm and footer share one listener class, told apart by the indices 0, 1 and 2.
        binding.footer.setOnClickListener(FuelControlResumeClickListener(this, 2))
    }

    @Subscribe
    fun onEvent(event: FuelControlCreatedEvent) {
        // Only the reply to dashboardRequest is handled. With
        // Intent.FLAG_ACTIVITY_CLEAR_TOP, an existing dashboard in the back stack is brought
        // forward and the screens above it are closed.
        if (event.request == dashboardRequest) {
            binding.loadingView.hide()
            val intent = Intent(this, FuelControlDashboardActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The dashboard receives this extra set to true.
            intent.putExtra("SCHEME_LAUNCHER_NOTIFICATION", true)
            startActivity(intent)
            animateSlideFromLeft()
        }
    }

    @Subscribe
    fun onEvent(event: FuelControlRequestFailure) {
        // Failures for other requests are ignored; a matching one hides the loader and passes 1
        // and logTag to showRequestError.
        if (event.request == dashboardRequest) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        @JvmField
        val initialPosition = 0
    }
}
