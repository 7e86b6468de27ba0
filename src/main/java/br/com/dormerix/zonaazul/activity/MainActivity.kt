/*
 * Drives the public-parking home screen: it inflates the layout, hands the bound views to the base
 * activity, and sends each tap to a MainActivityClickListener picked by an integer kind. Data
 * arrives over EventBus. clearRouteSelection posts a StringValue request for the selected
 * vehicle's plate, and the ParkingLoginEvent that answers it fills the screen and may post a
 * MicroInsuranceLookup. Replies are accepted only when they carry the request this screen last
 * posted. Pending vehicles from VehicleRepository are filtered in applyUserState and shown one
 * card at a time by refreshData. Deep-link extras from the launching intent are consumed once, in
 * onStart or in the parking-login handler.
 */
package br.com.dormerix.zonaazul.activity

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.binding.HomeBindingBase
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.PublicParkingLogin
import br.com.dormerix.zonaazul.model.Snooze
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.ActivationMessages
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.clicks.ClickListenerWrapper
import app.databinding.AppFlags
import app.dispatch3.EventDispatcher
import app.events.MicroInsuranceLookupFailure as MicroInsuranceErrorEvent
import app.events.MicroInsuranceLoadedEvent
import app.events.MicroInsuranceLookup
import app.events.ParkingLoginEvent
import events.SessionRefreshEvent
import app.events.StringValue
import app.events.UnknownFailureEvent
import app.listeners2.BaseMainActivity
import app.listeners2.GpayPromotionBannerLoader
import app.listeners2.MainActivityClickListener
import io.realm.Realm
import java.io.Serializable
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import app.sheet.MicroInsuranceSheet
import app.sheet.RegularizeWarningSheet
import app.tasks.ActionRunnable
import app.intercom.IntercomHelper
import app.ui.modifier.FormatUtils
import app.util2.AlarmScheduler
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseMainActivity() {
    @JvmField
    var balanceSheet: MicroInsuranceSheet? = null

    var insuranceSheet: RegularizeWarningSheet? = null

    @JvmField
    var binding: HomeBindingBase? = null

    /**
     * Deep-link extras from the launching intent; set to null once acted on so they are not
     * replayed on a later start or login reply.
     */
    private var parkingExtras: Bundle? = null

    /**
     * Vehicles from the "order" query that have an activation. Built in applyUserState;
     * refreshData drops the current vehicle from it once its card no longer needs animating.
     */
    private var pendingVehicles: MutableList<Vehicle>? = null

    /**
     * The last parking-login request posted. ParkingLoginEvent and UnknownFailureEvent are matched
     * to it by identity (===), so only the newest request's reply is applied.
     */
    private var vehicleEvent: StringValue? = null

    @JvmField
    var publicParkingLogin: PublicParkingLogin? = null

    @JvmField
    var insuranceRequest: MicroInsuranceLookup? = null

    @JvmField
    var microInsurance: MicroInsurance? = null

    @JvmField
    var supportsMicroInsurance = false

    @JvmField
    var hasKnownCads = false

    /** Armed on every resume; the park button (MainActivityClickListener kind 5) clears it so a second tap does nothing. */
    @JvmField
    var pendingPark = true

    /**
     * Set only by a clearRouteSelection(true) call; makes the next matching login reply refresh
     * the city strings.
     */
    private var shouldRefresh = false

    /**
     * Every call builds a new StringValue, so any reply to an earlier request no longer matches
     * vehicleEvent and is ignored.
     */
    override fun clearRouteSelection(isLogout: Boolean?) {
        shouldRefresh = isLogout == true
        // The cached vehicle is kept if present; the repository is read only when none is cached
        // yet.
        currentVehicle = currentVehicle ?: VehicleRepository.getSelectedVehicle(this)
        vehicleEvent =
            StringValue(
                currentVehicle?.registrationPlate,
            ).also { EventBus.getDefault().post(it) }
    }

    override fun loadHomeContent() {
        if (!isFinishing()) AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun updateCityData() {
        AppFlags.initialized
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every branch sets started = true after handling the result. Only the 207/346 path (when
        // the result code is not 3) and the else path forward to super.
        when (requestCode) {
            207,
            346,
            -> {
                AlarmScheduler.cancelPendingAlarm()

                // Result code 3 only shows a timeout error built from the "endpoint" extra. The
                // vehicle is not reloaded and super is not called.
                if (resultCode == 3) {
                    ValidationUtils.showTimeoutError(
                        this,
                        data?.getStringExtra("endpoint"),
                        logTag,
                    )
                } else {
                    // Re-reads the selected vehicle because the launched screen may have changed
                    // it, then rebinds and posts a new login request through refreshVehicle.
                    currentVehicle = VehicleRepository.getSelectedVehicle(this)
                    refreshVehicle()
                    super.onActivityResult(requestCode, resultCode, data)
                }

                started = true
            }
            210 -> {
                // On RESULT_OK the vehicle comes from the "VEHICLE_EXTRA" parcelable. It may be
                // null if the extra is missing.
                if (resultCode == RESULT_OK) {
                    val vehicle: Vehicle? =
                        data?.getParcelableExtra("VEHICLE_EXTRA")
                    openActivation(vehicle)
                }

                started = true
            }
            // 350 is the request code startRegularization uses for RegularizeActivity.
            350 -> {
                var openProductList = false

                if (data != null) {
                    openProductList = data.getBooleanExtra("openProductList", false)
                }

                val newVehicle = VehicleRepository.getSelectedVehicle(this)

                // Refreshes only when the selected vehicle's id changed. For example, ids 12 and
                // 12 skip the refresh, while 12 and 15 rebind and post a new request.
                if (newVehicle?.id != currentVehicle?.id) {
                    currentVehicle = newVehicle
                    refreshVehicle()
                }

                if (openProductList) {
                    openProductList("ORDER", null, null)
                }

                started = true
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
                started = true
            }
        }
    }

    override fun onBackPressed() {
        // Back closes the regularize warning sheet first, then an expanded balance sheet, and only
        // then leaves the screen with a slide animation.
        if (insuranceSheet?.isOpen == true) {
            insuranceSheet?.hide()
        } else if (balanceSheet?.isExpanded() == true) {
            balanceSheet?.hide()
        } else {
            super.onBackPressed()
            animateSlideFromLeft()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content, so this runs
        // first.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_public_parking, this) ?: ""
        currentUser = currentUser ?: VehicleRepository.getUser()
        IntercomHelper.updateUser("PUBLIC_PARKING", currentUser)

        // These base-class view references are set before super.onCreate runs, so anything the
        // base onCreate does with them sees the bound views.
        appBar = binding?.appBar
        drawerLayout = binding?.drawerLayout
        contentBinding = binding?.contentBinding
        scrollView = binding?.scrollView
        swipeRefresh = binding?.swipeRefresh
        vehicleSheet = binding?.vehicleSheet
        vehicleSheet?.activity = this
        cityContainer = binding?.cityContainer
        loadingView = binding?.loadingView
        footerBinding = binding?.footerBinding
        fab = binding?.fab

        super.onCreate(savedInstanceState)

        // Click actions are selected by the index passed to MainActivityClickListener
        binding?.parkingOverlay?.visibility = View.GONE
        binding?.actionView?.setOnClickListener(ClickListenerWrapper(MainActivityClickListener(this, 0)))
        binding?.secondaryActionView?.setOnClickListener(ClickListenerWrapper(MainActivityClickListener(this, 6)))
        parkingExtras = intent.getBundleExtra("BUNDLE_EXTRAS_ZUL_PARKING")
        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        binding?.bindVehicle(currentVehicle)
        balanceSheet =
            MicroInsuranceSheet(this).apply {
                setTitle("${getString(R.string.public_parking_balance_title)}:")
                setDescription("para estacionamento com seguro")
                setListener(GpayPromotionBannerLoader(this@MainActivity))
            }

        binding?.ctaBinding?.root?.setOnClickListener(ClickListenerWrapper(MainActivityClickListener(this, 7)))

        insuranceSheet =
            RegularizeWarningSheet(this).apply {
                setListener(EventDispatcher(this@MainActivity, 20))
            }

        // The app bar title is formatted through CurrencyFormatter only when the dashboard has a
        // title.
        if (dashboard?.title != null) binding?.appBar?.title?.text = CurrencyFormatter.format(dashboard?.title)

        val flags = AppFlags.initialized
        appBar?.helpButton?.visibility = View.GONE

        appBar?.helpButton?.setOnClickListener(MainActivityClickListener(this, 8))

        binding?.actionCard?.setOnClickListener(MainActivityClickListener(this, 9))

        binding?.secondaryCard?.setOnClickListener(MainActivityClickListener(this, 10))

        // The close button and the navigation drawer are alternatives: a screen flagged
        // isMainActivity gets the close button, and any other gets the drawer.
        if (isMainActivity) {
            appBar?.closeButton?.visibility = View.VISIBLE
            appBar?.closeButton?.setOnClickListener(MainActivityClickListener(this, 11))
        } else {
            setupNavigationDrawer()
        }

        binding?.headerUserBalance?.balanceLayout?.setOnClickListener(MainActivityClickListener(this, 1))

        binding?.headerUserBalance?.insuranceLayout?.setOnClickListener(MainActivityClickListener(this, 2))

        binding?.headerUserBalance?.regularizeLayout?.setOnClickListener(MainActivityClickListener(this, 3))

        binding?.headerBinding?.root?.setOnClickListener(MainActivityClickListener(this, 4))

        binding?.bottomBinding?.root?.setOnClickListener(MainActivityClickListener(this, 5))

        AppUtils.fetchRemoteConfig(false, GpayPromotionBannerLoader(this))
    }

    @Subscribe
    fun onEvent(event: ParkingLoginEvent) {
        // Identity check against the last posted request; replies to superseded requests fall
        // through untouched.
        if (event.request === vehicleEvent) {
            publicParkingLogin = event.login
            binding?.bindPublicParking(event.login)
            binding?.parkingOverlay?.visibility = View.VISIBLE

            supportsMicroInsurance = publicParkingLogin?.supportsMicroInsurance == true

            DelayedTasks.postDelayed(this, ActionRunnable(this, 8), 300L, false)

            val flags = AppFlags.initialized

            // Pull-to-refresh stays enabled only while the login carries no
            // parkingDisabledMessage.
            swipeRefresh?.isEnabled = publicParkingLogin?.parkingDisabledMessage == null

            appBar?.helpButton?.visibility = View.GONE

            if (shouldRefresh) ActivationMessages.refreshCityStrings(this)

            binding?.setMicroInsuranceVisible(supportsMicroInsurance)

            // The insurance lookup is posted only for cities that support micro-insurance. The
            // request object is kept so the loaded and error handlers can match their reply to it.
            if (supportsMicroInsurance) {
                binding?.setParkingEnabled(true)
                binding?.setInsuranceLoading(true)
                insuranceRequest = MicroInsuranceLookup(currentVehicle?.registrationPlate)
                EventBus.getDefault().post(insuranceRequest)
            }

            hideLoading()

            val host: String? = parkingExtras?.getString("host")
            val path: String? = parkingExtras?.getString("path")
            val deepPath: String? = parkingExtras?.getString("deepPath")
            val query: String? = parkingExtras?.getString("query")

            // Host and path are checked independently, so one set of extras could open both the
            // product list and the regularization flow.
            if (host == "order") {
                openProductList("ORDER", null, parkingExtras)
            }

            if (path == "regularization") {
                // The actCode comes from the query string, and autoRequest is true only when
                // deepPath is "detail". For example, path "regularization" with deepPath "detail"
                // starts regularization with autoRequest = true.
                startRegularization(FormatUtils.getQueryParameterSafe(query, "actCode"), deepPath == "detail")
            }

            parkingExtras = null
        }
    }

    public override fun onResume() {
        super.onResume()
        // Re-armed on each resume, so the park action works again after returning from another
        // screen.
        pendingPark = true
        loadHomeContent()
    }

    public override fun onStart() {
        super.onStart()
        val flags = AppFlags.initialized
        updateFabVisibility(true)

        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")

        // With the "ROLE_CHARGEBACK" preference set, onStart sends no login request and leaves the
        // extras untouched.
        if (prefs.getBoolean("ROLE_CHARGEBACK", false)) {
            return
        }

        val path: String? = parkingExtras?.getString("path")

        // A "credits" deep link opens the product list and clears the extras. No parking-login
        // request is posted on that start.
        if (path == "credits") {
            openProductList("ORDER", null, parkingExtras)
            parkingExtras = null
        } else {
            onBeforeSocialConnect()
            clearRouteSelection(false)
        }
    }

    override fun refreshData() {
        // Any previously scheduled delayed card update is cancelled before deciding again, so at
        // most one is pending.
        handler.removeCallbacks(delayedRunnable)

        if (pendingVehicles?.isNotEmpty() == true) {
            currentVehicle = currentVehicle ?: VehicleRepository.getSelectedVehicle(this)
            var updatedCard: Vehicle? = null
            var animating = true

            // A vehicle with no activation, or one marked silent, is bound right away and leaves
            // the pending list. Otherwise its card is bound and delayedRunnable is scheduled 1000
            // ms later.
            if (currentVehicle?.activation == null || AppUtils.isSilent(currentVehicle)) {
                updatedCard = currentVehicle
                animating = false
            } else {
                binding?.bindVehicle(currentVehicle)
                handler.postDelayed(delayedRunnable, 1000L)
            }

            updatedCard?.let {
                pendingVehicles?.remove(it)
            }

            if (!animating) binding?.bindVehicle(currentVehicle)
        }
    }

    override fun applyUserState(user: User?) {
        // Without a current theme the method returns before calling super, so neither the user nor
        // the pending vehicles are applied.
        ThemeUtils.getCurrent() ?: return

        super.applyUserState(user)

        user?.let {
            currentUser = it
            binding?.bindUser(user)
        }

        // A null result hides the pending section. A non-null list, even an empty one, rebuilds
        // pendingVehicles.
        val pendingVehicles = VehicleRepository.getAllVehicles("order") as List<Vehicle>?

        if (pendingVehicles != null) {
            this.pendingVehicles = ArrayList<Vehicle>()

            currentVehicle = currentVehicle ?: VehicleRepository.getSelectedVehicle(this)

            for (vehicle in pendingVehicles) {
                // Vehicles without an activation are skipped, so they never enter pendingVehicles.
                vehicle.activation?.let { activation ->
                    val realm = Realm.getDefaultInstance()

                    val snooze: Snooze? = realm.where(Snooze::class.java)
                        .equalTo("activationId", activation.id)
                        .findFirst()

                    val snoozed = snooze != null && snooze.snoozed!!

                    realm.close()

                    // A snoozed activation is marked "SILENT" in memory, which makes refreshData
                    // treat it as needing no animation.
                    if (snoozed) {
                        activation.status = "SILENT"
                    }

                    this.pendingVehicles?.add(vehicle)
                }
            }

            binding?.bindVehicle(currentVehicle)
            refreshData()

            // Visibility uses the unfiltered repository list. For example, three vehicles with one
            // activation give a single pending entry, and the section is shown.
            binding?.setPendingVisible(pendingVehicles.isNotEmpty())

            hasKnownCads = user?.funds?.lastKnownCads != null
            binding?.setKnownCadsVisible(hasKnownCads)
            return
        }

        binding?.setPendingVisible(false)
    }

    /**
     * Steps run in order: refreshData, rebind, applyUserState (which calls refreshData again for a
     * non-null list), and finally a new login request that supersedes any reply still in flight.
     */
    override fun refreshVehicle() {
        refreshData()
        binding?.bindVehicle(currentVehicle)
        applyUserState(currentUser)
        onBeforeSocialConnect()
        clearRouteSelection(false)
    }

    fun startRegularization(
        actCode: String?,
        autoRequest: Boolean,
    ) {
        // Does nothing until a parking login has arrived and it supports regularization. The
        // activity's result comes back through request code 350.
        publicParkingLogin?.let {
            if (it.supportsRegularization) {
                val intent = Intent(this, RegularizeActivity::class.java)

                intent.putExtra(
                    "supportsActCode",
                    publicParkingLogin?.supportsActCode as Serializable?,
                )

                intent.putExtra("actCode", actCode)
                intent.putExtra("autoRequest", autoRequest)
                startActivityForResult(intent, 350)
                animateSlideFromRight()
            }
        }
    }

    @Subscribe
    fun onEvent(event: SessionRefreshEvent) {
        refreshUserSession()
    }

    @Subscribe
    fun onEvent(event: UnknownFailureEvent) {
        // Shows the error only when the failure belongs to the current login request, and reveals
        // the overlay the same way a successful reply does.
        if (event.request === vehicleEvent) {
            hideLoading()
            binding?.parkingOverlay?.visibility = View.VISIBLE
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceLoadedEvent) {
        // Insurance replies are matched with ==, not ===, so any request equal to insuranceRequest
        // is accepted.
        if (event.request == insuranceRequest) {
            binding?.setInsuranceLoading(false)
            microInsurance = event.insurance
            binding?.bindMicroInsurance(microInsurance)
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceErrorEvent) {
        if (event.request == insuranceRequest) {
            binding?.setInsuranceLoading(false)
            // On failure the insurance view is bound with null and the loading state is cleared
            // before the error is shown.
            binding?.bindMicroInsurance(null)
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        const val EMPTY_STATE: Int = 0
    }
}
