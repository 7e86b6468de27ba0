/*
 * Shows the fuel-control dashboard for one vehicle: it fetches the dashboard over EventBus and
 * lists its fuelings grouped under month headers. Every refresh goes through onLocationRefreshed,
 * which stores a new request object and posts it. Response and error handlers act only on events
 * whose request matches the stored one, so replies to older requests are dropped. Vehicle-update
 * events are matched by identity against pendingVehicleBody; when fuel types arrive they are
 * merged into the stored Realm vehicle and the dashboard is reloaded. The back key closes an open
 * bottom sheet before it leaves the screen.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import app.listeners.BalanceGroupAdapter
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.activity.HistoryActivity
import br.com.dormerix.zonaazul.model.FuelControlDashboard
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.recycler.sticky.StickyHeadersLinearLayoutManager
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import app.bridge.ServiceBridge
import app.cache.VehicleRepository
import app.ui.components.ConfirmationDialog
import app.binding.FuelControlDashboardBinding
import app.dispatch.DialogFactory
import app.dispatch2.DispatchCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.VehicleUpdateFailure
import app.events.FuelDashboardEvent as FuelControlDashboardEvent
import app.events.LabelledCount
import app.events.DashboardRequestFailure as RequestErrorEvent
import app.events.VehicleBodyEvent
import app.events.VehicleUpdatedEvent as VehicleFuelTypesEvent
import app.fuel.ui.FuelDashboardClickListener
import app.fuel.ui.HistoryAdapter
import app.holder.TaggedHolder
import app.intercom.IntercomHelper
import io.realm.Realm
import java.util.Calendar
import app.listeners.LoadMoreListener
import app.sheet.FuelTypeBottomSheet
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils

class FuelControlDashboardActivity : BaseActivity() {

    /**
     * Starts a dashboard reload. It shows the loader, binds the current vehicle and clears
     * dateHeaderShown so the next response begins with a month header. It then replaces request
     * with a new one for index 0 and the vehicle's plate (null when there is no vehicle) and posts
     * it.
     */
    public override fun onLocationRefreshed(needsVehicle: Boolean) {
        binding.loadingIndicator.show()
        binding.vehicle = currentVehicle
        dateHeaderShown = false
        request = LabelledCount(DEFAULT_INDEX, currentVehicle?.registrationPlate)
        EventBus.getDefault().post(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both result codes do the same thing: they take the vehicle returned in VEHICLE_EXTRA and
        // reload the dashboard for it, without passing the result to super.
        if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            currentVehicle = data!!.getParcelableExtra("VEHICLE_EXTRA")
                onLocationRefreshed(true)
            return
        } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
            currentVehicle = data!!.getParcelableExtra("VEHICLE_EXTRA")
                onLocationRefreshed(true)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Open sheets are closed one press at a time, vehicle sheet first, and only when neither
        // is open does the screen finish.
        if (selectVehicleBottomSheet.isOpen) {
            selectVehicleBottomSheet.hide()
            return
        }
        if (fuelTypeBottomSheet.isOpen()) {
            fuelTypeBottomSheet.hide()
            return
        }
        finish()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_dashboard)

        // The list, header and floating button are pushed up by the navigation bar height. For
        // example, a 48 px bar with dpToPx(100f) = 300 gives a 348 px header with 48 px bottom
        // padding.
        val navHeight = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, navHeight)
        binding.header.layoutParams.height = AppUtils.dpToPx(100f).toInt() + navHeight
        binding.header.setPadding(0, 0, 0, navHeight)

        val params = binding.bottomButton.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navHeight + AppUtils.dpToPx(30f).toInt()
        binding.bottomButton.layoutParams = params

        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.titleView.text = getString(R.string.fuel_control_navigation_title)
        binding.appBar.helpButton.setOnClickListener(FuelDashboardClickListener(this, DEFAULT_INDEX))

        // Keeps the previous logTag when no screen name is resolved.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel_control, this) ?: logTag
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        // Current User
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        // This update runs after the repository fallback, so it sees the stored user when none was
        // set earlier.
        IntercomHelper.updateUser("FUEL_CONTROL", currentUser)

        // Current Vehicle
        currentVehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
        // An explicit VEHICLE_EXTRA takes priority; the stored selected vehicle is only the
        // fallback.
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }

        if (intent.getBooleanExtra("SCHEME_LAUNCHER_NOTIFICATION", false)) {
            ConfirmationDialog.show(
                DialogFactory.createDialog(this, null),
                null,
                "Abastecimento salvo com sucesso",
                300L,
                "SUCCESS",
            )
        }

        binding.newFuelingButton.setOnClickListener(FuelDashboardClickListener(this, 1))

        calendar = Calendar.getInstance()

        itemAdapter = BalanceGroupAdapter(this, R.layout.item_fuel_control_history, 80)

        // itemAdapter renders the fueling rows and HistoryAdapter wraps it to add sticky headers.
        // The load-more callback does nothing, so only the first page of results is shown.
        stickyAdapter = HistoryAdapter(this, itemAdapter!!, LoadMoreListener { }, 0)
        itemAdapter?.contentClickListener = DispatchCallback(this, 20)

        val layoutManager = StickyHeadersLinearLayoutManager<HistoryAdapter>(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setAdapter(stickyAdapter)
        binding.bottomButton.setOnClickListener(FuelDashboardClickListener(this, 2))
        binding.footerLink.setOnClickListener(FuelDashboardClickListener(this, 3))

        selectVehicleBottomSheet = binding.vehicleSheet
        selectVehicleBottomSheet.activity = this
        selectVehicleBottomSheet.eventListener = ServiceBridge(this, 15)

        fuelTypeBottomSheet = FuelTypeBottomSheet(this)
        fuelTypeBottomSheet.setListener(TaggedHolder(this, 15))

        // With no vehicle from the intent or the repository, the user is sent to vehicle
        // registration straight away.
        if (currentVehicle == null) {
            openVehicleRegister()
        }
    }

    @Subscribe
    fun onEvent(event: FuelControlDashboardEvent) {
        // Responses are compared to the latest request with equals; a reply to any other request
        // is ignored, and the loader stays visible.
        if (event.request == request) {
            binding.loadingIndicator.hide()
            dashboard = event.dashboard
            binding.dashboard = dashboard
            fuelings = dashboard?.fuelingList
            val data: MutableList<Any> = ArrayList()
            // Builds one flat list of header and fueling items. Fuelings dated March, March,
            // February give header, March, March, header, February. A fueling without a date gets
            // -1 as its month value.
            if (!fuelings.isNullOrEmpty()) {
                for (fueling in fuelings!!) {
                    val month = if (fueling.date != null) CurrencyFormatter.toCalendar(
                        fueling.date
                    ).time else -1L
                    // lastFueling is not cleared between refreshes, so the first fueling of a new
                    // response is compared with the last one of the previous response; the cleared
                    // dateHeaderShown still forces a header at the top.
                    val lastMonth = if (lastFueling?.date != null) {
                        CurrencyFormatter.toCalendar(lastFueling?.date).time
                    } else {
                        month
                    }
                    // A date header goes before the first fueling of each month
                    if (!HistoryActivity.isSameMonth(month, lastMonth) || !dateHeaderShown) {
                        // The header is a Fueling that carries only the month's date, with typeCel
                        // set to 0.
                        val sticky = Fueling(date = fueling.date).apply {
                            typeCel = 0
                        }
                        data.add(sticky)
                        dateHeaderShown = true
                    }
                    data.add(fueling)
                    lastFueling = fueling
                }
                stickyAdapter?.setContentItems(data)
            } else {
                // An empty dashboard clears the list. The barrier screen opens unless the
                // FUEL_CONTROL_BARRIER_VIEWED preference is already true, and nothing here sets
                // that flag.
                stickyAdapter?.setContentItems(data)
                val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
                val barrierShown =
                    prefs.getBoolean("FUEL_CONTROL_BARRIER_VIEWED", false)
                if (!barrierShown) {
                    startActivity(
                        Intent(this, FuelControlBarrierActivity::class.java)
                    )
                    animateSlideFromTop()
                }
            }
            stickyAdapter?.setLoadingVisible(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the screen becomes visible, so returning from another screen shows
        // fresh data.
        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        // Errors from older requests are dropped in the same way as stale responses.
        if (event.request == request) {
            binding.loadingIndicator.hide()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleFuelTypesEvent) {
        // Matched by reference (===) against the pending vehicle request, not by equals.
        if (event.request === pendingVehicleBody) {
            binding.loadingIndicator.hide()
            val vehicle = event.vehicle
            currentVehicle = vehicle
            // When fuel types come back, the Realm record with the request's vehicleId gets them
            // appended. copyFromRealm returns a detached copy that stays usable after use closes
            // the Realm instance.
            vehicle?.fuelTypes?.let { fuelTypes ->
                var fetchedVehicle: Vehicle? = null
                val vehicleId = (event.request as VehicleBodyEvent).vehicleId
                if (vehicleId != null) {
                    fetchedVehicle = Realm.getDefaultInstance().use { realm ->
                        realm.where(Vehicle::class.java).equalTo("id", vehicleId).findFirst()?.let { vehicleRealm ->
                            var result: Vehicle? = null
                            realm.executeTransaction {
                                vehicleRealm.fuelTypes?.addAll(fuelTypes)
                                result = it.copyFromRealm(vehicleRealm)
                            }
                            result
                        }
                    }
                }
                // This replaces the vehicle taken from the event, so currentVehicle becomes null
                // when vehicleId is null or no stored record matches.
                currentVehicle = fetchedVehicle
            }

            onLocationRefreshed(true)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleUpdateFailure) {
        // Shows the failure only when it belongs to the pending vehicle request.
        if (event.request === pendingVehicleBody) {
            binding.loadingIndicator.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    private lateinit var binding: FuelControlDashboardBinding
    lateinit var selectVehicleBottomSheet: SelectVehicleBottomSheet
    lateinit var fuelTypeBottomSheet: FuelTypeBottomSheet
    private var itemAdapter: BalanceGroupAdapter? = null
    private var stickyAdapter: HistoryAdapter? = null
    /**
     * Identifies the dashboard request in flight; it is replaced on every refresh.
     */
    private var request: LabelledCount? = null
    private var dashboard: FuelControlDashboard? = null
    /**
     * Identifies the vehicle update whose success or failure events this screen handles.
     */
    private var pendingVehicleBody: VehicleBodyEvent? = null
    var fuelings: List<Fueling>? = null
    lateinit var calendar: Calendar
    /**
     * Previous fueling seen while grouping, used to detect month changes.
     */
    private var lastFueling: Fueling? = null
    /**
     * True once a header has been added since the last refresh, so the first fueling always gets
     * one.
     */
    private var dateHeaderShown = false

    companion object {
        /**
         * Passed as the dashboard request index and as the action code of the toolbar help button.
         */
        const val DEFAULT_INDEX = 0
    }
}
