/*
 * Drives a two-column home dashboard of vehicle service cards. It posts a card-list request for
 * the selected vehicle over EventBus, merges each returned card with a remote JSON config, saves
 * the merged list in Realm and shows it through DashboardAdapter. Outgoing requests are kept in
 * pendingDebitEvent and pendingCityUpdate, and each @Subscribe handler acts only on a result whose
 * request equals the one held, so replies to older requests are ignored. updateDashboards reloads
 * cards from VehicleRepository when given null and decorates the parking and traffic restriction
 * cards from the current user and vehicle. A successful card response can also trigger a city
 * refresh, once a deadline stored in preferences has passed.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.MainPlusBinding
import app.cache.ActivationMessages
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.callbacks2.ScreenCallbacks
import app.clicks.ClickListenerWrapper
import app.dashboardstore.DashboardTransaction
import app.databinding.BrazilStates
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.events.CityContext
import app.events.CityEvent
import app.events.CityFailureEvent
import app.events.DashboardListEvent
import app.events.DashboardListFailure as RequestErrorEvent
import app.events.DashboardListRequest as VehicleDebitRequestEvent
import app.listeners2.ActionClickListener2
import app.listeners2.BaseMainActivity
import app.listeners2.DashboardAdapter
import app.listeners2.ScrollChangedListener
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import app.util2.AppUtils
import app.util2.RalvoTorAlarms
import app.util2.ValidationUtils
import app.eventdata.VehicleUpdateTransaction
import br.com.dormerix.zonaazul.gson.JsonRewriteAdapterFactory
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.DashboardVehicle
import br.com.dormerix.zonaazul.model.RalvoTorWeekDay
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.jalravo.ftz.R
import com.google.gson.GsonBuilder
import io.realm.Realm
import io.realm.RealmList
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Extends BaseMainActivity and fills its inherited view fields (appBar, recyclerView, swipeRefresh
 * and others) from this activity's own data binding.
 */
class MainPlusActivity : BaseMainActivity() {
    lateinit var binding: MainPlusBinding
    /**
     * Last card-list request posted by onLocationRefreshed; the list and list-failure handlers
     * compare incoming requests against it with ==, so only the newest request's reply is applied.
     */
    var pendingDebitEvent: VehicleDebitRequestEvent? = null
    /**
     * Last city request posted from the card-list handler; the CityEvent and CityFailureEvent
     * handlers act only when the reply's request equals this value.
     */
    var pendingCityUpdate: CityContext? = null
    /**
     * Created in onCreate, so it is null before then; every use goes through ?. and is skipped
     * while it is null.
     */
    var dashboardAdapter: DashboardAdapter? = null

    /**
     * Builds a card-list request from the current vehicle's plate, renavam, owner document and
     * state, each of which may be null when no vehicle is selected, and uses -1 as the vehicle id
     * in that case.
     */
    override fun onLocationRefreshed(withAddress: Boolean) {
        val vehicleId = currentVehicle?.id ?: -1L
        val request = VehicleDebitRequest(
            currentVehicle?.registrationPlate,
            currentVehicle?.renavam,
            currentVehicle?.ownersDocument,
            currentVehicle?.state
        )
        // Stored before posting, so a reply to any earlier request no longer matches and is
        // dropped by the handlers.
        pendingDebitEvent = VehicleDebitRequestEvent(request, vehicleId)
        EventBus.getDefault().post(pendingDebitEvent)
    }

    /**
     * Supplies the message resource the base class shows in its GPS dialog.
     */
    override fun getGpsDialogMessageRes(): Int {
        return R.string.gps_search_address_message
    }

    /**
     * Records the screen view under logTag, but not while the activity is finishing; onResume
     * calls this on every resume.
     */
    override fun loadHomeContent() {
        if (!isFinishing) AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * Without a selected vehicle, the cards are reloaded first for vehicle id -1, and then the
     * base class decides the result.
     */
    override fun refreshUserSession(): Boolean {
        if (currentVehicle == null) updateDashboards(null)
        return super.refreshUserSession()
    }

    /**
     * Empties the card grid when city data changes; the cards return on the next updateDashboards
     * call.
     */
    override fun updateCityData() {
        dashboardAdapter?.setContentItems(null)
        // The scroll offset is reset only on API 27 (O_MR1) and below; updateDashboards repeats
        // the same step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) recyclerView?.scrollY = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The transitions feature must be requested before setContentView below, because Android
        // rejects requestFeature once content has been added.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        // All inherited view fields are assigned before super.onCreate, so they are already set
        // when the base class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_plus)
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_home, this) ?: ""
        appBar = binding.appBar
        drawerLayout = binding.drawerLayout
        contentBinding = binding.contentBinding
        recyclerView = binding.recyclerView
        swipeRefresh = binding.swipeRefresh
        vehicleSheet = binding.vehicleSheet
        vehicleSheet?.activity = this
        cityContainer = binding.cityContainer
        footerBinding = binding.footerBinding
        fab = binding.fab
        loadingView = binding.loadingView
        super.onCreate(savedInstanceState)
        // Clears the ZUL_PARK_OPTION preference each time this screen is created.
        AppUtils.putPrefBoolean(this, "ZUL_PARK_OPTION", false)
        setupNavigationDrawer()
        appBar?.helpButton?.visibility = View.INVISIBLE
        // The bottom bar starts hidden, but it still gets a click handler, and its layout height
        // is passed to the scroll listener below.
        binding.bottomBar.visibility = View.GONE
        binding.bottomBar.setOnClickListener(ClickListenerWrapper(ActionClickListener2(this, 1)))
        dashboardAdapter = DashboardAdapter(this)
        recyclerView?.adapter = dashboardAdapter
        // Lays the cards out in two vertical staggered columns.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.layoutManager = layoutManager
        // Spacing values are given in dp and converted to whole pixels, so they stay the same
        // physical size on every screen density.
        val itemDecoration = SpacingItemDecoration(
            AppUtils.dpToPx(8f).toInt(),
            AppUtils.dpToPx(8f).toInt(),
            0,
            AppUtils.dpToPx(15f).toInt(),
            true
        )
        recyclerView?.addItemDecoration(itemDecoration)
        dashboardAdapter?.contentClickListener = ScreenCallbacks(this, 19)
        // Falls back to 0 when the city container or its layout params are missing.
        val cityContainerHeight = cityContainer?.layoutParams?.height ?: 0
        val bottomBarHeight = binding.bottomBar.layoutParams.height
        // Hands both bar heights to ScrollChangedListener, which receives every scroll change of
        // the grid.
        recyclerView?.viewTreeObserver?.addOnScrollChangedListener(
            ScrollChangedListener(
                this,
                cityContainerHeight,
                bottomBarHeight
            )
        )
    }

    @EventHandler
    fun onEvent(event: DashboardListEvent) {
        // A reply whose request is not the current pendingDebitEvent is ignored completely:
        // nothing is saved to Realm and no city refresh is started.
        if (event.request == pendingDebitEvent) {
            // Copies the reply into a mutable list so entries can be replaced by index below; a
            // null items list skips the merge but still reaches the Realm transaction.
            val items: ArrayList<Dashboard?>? = event.items?.let { ArrayList<Dashboard?>(it as List<Dashboard?>) }
            if (items != null) {
                items.forEachIndexed { index, item ->
                    var dashboard = item ?: return@forEachIndexed
                    // Fields missing in the response are taken from the remote config of the content key
                    val contentKey = dashboard.contentKey
                    // A card with no content key, or whose key has no JSON config, is kept exactly
                    // as the server sent it.
                    if (contentKey != null) {
                        val json = AppUtils.getJsonConfig(contentKey)
                        // The config JSON is parsed into a separate Dashboard with its contentKey
                        // forced to the card's key, so the merge below cannot change the key.
                        val config = if (json != null) {
                            GsonBuilder()
                                .registerTypeAdapterFactory(JsonRewriteAdapterFactory(Dashboard::class.java, 0))
                                .create()
                                .fromJson(json.toString(), Dashboard::class.java)
                                .apply { this.contentKey = contentKey }
                        } else null
                        if (config != null) {
                            // The server's value wins and the config only fills nulls: a card with
                            // title null and config title "Fuel" ends up titled "Fuel". Any
                            // Dashboard property not listed here gets the constructor default
                            // rather than the server's value.
                            dashboard = Dashboard(
                                id = dashboard.id ?: config.id,
                                title = dashboard.title ?: config.title,
                                subtitle = dashboard.subtitle ?: config.subtitle,
                                badgeText = dashboard.badgeText ?: config.badgeText,
                                badgeStyle = dashboard.badgeStyle ?: config.badgeStyle,
                                imageUrl = dashboard.imageUrl ?: config.imageUrl,
                                imageRenderingMode = dashboard.imageRenderingMode ?: config.imageRenderingMode,
                                status = dashboard.status ?: config.status,
                                statusText = dashboard.statusText ?: config.statusText,
                                statusColor = dashboard.statusColor ?: config.statusColor,
                                backgroundColor = dashboard.backgroundColor ?: config.backgroundColor,
                                theme = dashboard.theme ?: config.theme,
                                style = dashboard.style ?: config.style,
                                type = dashboard.type ?: config.type,
                                url = dashboard.url ?: config.url,
                                profileDataRequirement = dashboard.profileDataRequirement
                                    ?: config.profileDataRequirement,
                                contentLayout = dashboard.contentLayout ?: config.contentLayout,
                                interfaceStyleImage = dashboard.interfaceStyleImage ?: config.interfaceStyleImage,
                                aspectRatio = dashboard.aspectRatio ?: config.aspectRatio,
                                aspectRatioKey = dashboard.aspectRatioKey ?: config.aspectRatioKey,
                                imageKey = dashboard.imageKey ?: config.imageKey,
                                imageScaleType = dashboard.imageScaleType ?: config.imageScaleType,
                                contentKey = dashboard.contentKey ?: config.contentKey,
                                inboxId = dashboard.inboxId ?: config.inboxId,
                                stack = dashboard.stack ?: config.stack
                            )
                        }
                    }
                    // Stacked child cards are merged even when the parent had no config, but only
                    // through the parent's stack as it stands after the merge.
                    val stackItems = dashboard.stack?.items
                    if (stackItems != null) {
                        // Every child is processed the same way as the parent: its own content key
                        // selects its own JSON config.
                        val children = stackItems.map { stackItem ->
                            var childDashboard = stackItem
                            val childContentKey = childDashboard.contentKey
                            if (childContentKey != null) {
                                val json = AppUtils.getJsonConfig(childContentKey)
                                val childConfig = if (json != null) {
                                    GsonBuilder()
                                        .registerTypeAdapterFactory(JsonRewriteAdapterFactory(Dashboard::class.java, 0))
                                        .create()
                                        .fromJson(json.toString(), Dashboard::class.java)
                                        .apply { this.contentKey = childContentKey }
                                } else null
                                if (childConfig != null) {
                                    // A merged child keeps only these eight properties; every
                                    // other property of the child falls back to the constructor
                                    // default.
                                    childDashboard = Dashboard(
                                        id = childDashboard.id ?: childConfig.id,
                                        inboxId = childDashboard.inboxId ?: childConfig.inboxId,
                                        type = childDashboard.type ?: childConfig.type,
                                        url = childDashboard.url ?: childConfig.url,
                                        imageUrl = childDashboard.imageUrl ?: childConfig.imageUrl,
                                        imageRenderingMode = childDashboard.imageRenderingMode
                                            ?: childConfig.imageRenderingMode,
                                        interfaceStyleImage = childDashboard.interfaceStyleImage
                                            ?: childConfig.interfaceStyleImage,
                                        contentKey = childDashboard.contentKey ?: childConfig.contentKey
                                    )
                                }
                            }
                            childDashboard
                        }
                        // The merged children are put in a new RealmList, because stack.items
                        // takes that type, and it replaces the old child list.
                        dashboard.stack?.let { stack ->
                            val realmItems = RealmList<Dashboard>()
                            realmItems.addAll(children)
                            stack.items = realmItems
                        }
                    }
                    // Writes the merged card back at its original position, so the card order from
                    // the server is kept.
                    items[index] = dashboard
                }
            }
            // The vehicle id comes from the matched request, not from currentVehicle, so the cards
            // are stored under the vehicle that was asked about; -1 is used if the request is
            // null.
            val vehicleId = (event.request as VehicleDebitRequestEvent?)?.vehicleId ?: -1L
            // use closes this Realm instance after the transaction, even if DashboardTransaction
            // throws.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(
                    DashboardTransaction(
                        realm,
                        vehicleId,
                        items
                    )
                )
            }
            // Reloads from VehicleRepository rather than showing the in-memory list, so the screen
            // shows what the transaction saved.
            updateDashboards(null)
            var cityEventTime: Long
            // Stays true for anonymous users and for cities that are not plus cities, so only the
            // deadline decides in those cases.
            var cityEventCompleted = true

            // The city is only requested again once its update interval has expired
            if (AppUtils.isPlusCity()) {
                // CITY_UPDATE_INTERVAL holds an absolute deadline in epoch milliseconds, not an
                // interval.
                cityEventTime = AppUtils.getPrefLong(this, "CITY_UPDATE_INTERVAL")
                // For a logged-in user, the city is refreshed once after login until
                // CITY_UPDATE_ON_LOGIN is set below.
                if (currentUser != null) cityEventCompleted = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean(
                    "CITY_UPDATE_ON_LOGIN",
                    false
                )
                // A negative stored deadline means none is set yet: one is created from the remote
                // interval in hours, so the first pass never counts as expired.
                if (cityEventTime < 0) {
                    val interval = AppUtils.getLongConfig("city_update_interval")
                    val now = System.currentTimeMillis()
                    cityEventTime = now + TimeUnit.HOURS.toMillis(interval)
                    AppUtils.putPrefLong(this, "CITY_UPDATE_INTERVAL", cityEventTime)
                }
                // Turns the deadline into time left; with a 6-hour interval, a fresh deadline
                // leaves about 21,600,000 ms, which is not negative, so no city request is sent.
                cityEventTime -= Calendar.getInstance().timeInMillis
            } else cityEventTime = 100
            // If time remains and the login refresh is done, loading ends here; otherwise the city
            // reply handlers hide the loading view later.
            if (cityEventTime >= 0 && cityEventCompleted) {
                stopRefreshing()
                hideLoading()
            } else {
                pendingCityUpdate = CityContext(currentCity?.id, currentCity?.cityCode)
                EventBus.getDefault().post(pendingCityUpdate)
                // Marks the after-login city refresh as done, so later replies rely only on the
                // deadline.
                AppUtils.putPrefBoolean(this, "CITY_UPDATE_ON_LOGIN", true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadHomeContent()
    }

    public override fun onStart() {
        // Reloads the selected vehicle on each start, so a vehicle changed on another screen shows
        // up here.
        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        binding.setVehicle(currentVehicle)
        val activation = currentVehicle?.activation
        if (activation != null) {
            // Elapsed milliseconds since activation start; a null start date counts from epoch 0,
            // which makes the value very large.
            val totalTime =
                Date().time - (activation.startDate?.time ?: 0L)
            if (totalTime > 0) {
                // Activation ended more than 15 minutes ago
                val remainingTime =
                    totalTime - activation.totalTime * 1000
                // activation.totalTime is multiplied by 1000, so it is treated as seconds. Started
                // 2 h ago (7,200,000 ms) with totalTime 3600 gives 3,600,000 ms, which is above
                // 900,000, so the stored vehicle is updated.
                if (remainingTime > 900000) {
                    val vehicleId = currentVehicle?.id
                    if (vehicleId != null) {
                        Realm.getDefaultInstance().use { realm ->
                            val vehicle =
                                realm.where(Vehicle::class.java).equalTo("id", vehicleId)
                                    .findFirst()
                            if (vehicle != null) realm.executeTransaction(
                                VehicleUpdateTransaction(
                                    vehicle,
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }
        // Runs before super.onStart, so the FAB state is already set when the base class starts.
        updateFabVisibility(true)
        super.onStart()
        // With the ROLE_CHARGEBACK flag set, no cards are loaded and no refresh is scheduled.
        if (AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_CHARGEBACK", false)) return
        val vehicleId = currentVehicle?.id ?: -1L
        val dashboards = VehicleRepository.getDashboardsForVehicle(vehicleId) as List<Dashboard?>?
        if (dashboards.isNullOrEmpty()) onBeforeSocialConnect()
        updateDashboards(null)
        refreshData()
    }

    override fun refreshData() {
        // Removes any pending run first, so repeated calls never queue more than one
        // delayedRunnable from here.
        handler.removeCallbacks(delayedRunnable)
        // Pending credits count only when the user's funds have lastKnownCads and the vehicle's
        // activation also has a pending order.
        val hasPendingCredits =
            if (currentUser?.funds?.lastKnownCads != null) {
                currentVehicle?.activation?.pendingOrder != null
            } else false
        // An activation counts as valid only if one exists and AppUtils.isSilent returns false for
        // the vehicle.
        val isActivationValid =
            if (currentVehicle?.activation != null) !AppUtils.isSilent(currentVehicle) else false
        if (isActivationValid || hasPendingCredits) {
            // Either condition schedules delayedRunnable one second later.
            handler.postDelayed(delayedRunnable, 1000)
        }
        if (isActivationValid) {
            val adapter = dashboardAdapter
            val items = adapter?.contentItems as List<Dashboard?>?
            if (adapter != null && items != null && !items.isEmpty() && currentVehicle?.activation != null) {
                var pos = 0
                // The ZONA_AZUL card is updated in place with a payload, without resubmitting the
                // list; null entries and items with a null id are skipped.
                items.forEach { item: Dashboard? ->
                    if (item != null && "ZONA_AZUL" == item.id) {
                        item.user = currentUser
                        item.vehicle = currentVehicle
                        // Passing the item as the payload lets the adapter rebind just this card
                        // while the list stays as it is.
                        adapter.notifyItemChanged(pos, item)
                    }
                    pos++
                }
            }
        }
    }

    override fun applyUserState(user: User?) {
        // Without a current theme, nothing is updated, not even the user binding.
        if (ThemeUtils.getCurrentTheme() == null) return
        if (currentVehicle == null) currentVehicle = VehicleRepository.getSelectedVehicle(this)
        // Posts a new card-list request each time the user state is applied, which replaces
        // pendingDebitEvent.
        onLocationRefreshed(false)
        super.applyUserState(user)
        binding.setUser(user)
        if (user != null) {
            currentUser = user
            // Fetched again after super.applyUserState, so any vehicle change made there is used
            // for the binding and refresh.
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
            binding.setVehicle(currentVehicle)
            refreshData()
        }
    }

    override fun refreshVehicle() {
        refreshData()
        binding.setVehicle(currentVehicle)
        var dashboards: List<Dashboard?>? = null
        // Loads the cards stored for the vehicle id saved in LAST_VEHICLE_SELECTED_ID, which may
        // differ from currentVehicle.
        val realm = Realm.getDefaultInstance()
        val dashboardVehicle = realm.where(
            DashboardVehicle::class.java
        ).equalTo("id", AppUtils.getPrefLong(this, "LAST_VEHICLE_SELECTED_ID"))
            .findFirst()
        if (dashboardVehicle != null) {
            // copyFromRealm returns detached copies, so the resets below need no transaction and
            // are never written back to the database.
            dashboards = realm.copyFromRealm(dashboardVehicle.dashboards)
            if (dashboards != null) {
                for (i in dashboards) {
                    // Each stored entry must be non-null; status, image, badge, widget and stack
                    // are cleared so only placeholder text shows until fresh data arrives.
                    i!!.badgeText = null
                    i.badgeStyle = null
                    i.imageUrl = null
                    i.status = null
                    i.statusColor = null
                    i.statusText = null
                    i.widget = null
                    i.stack = null
                    // A card id not listed below keeps a null title and the "..." subtitle.
                    var title: String? = null
                    var subtitle: String? = "..."
                    var titleId: Int? = null
                    var subtitleId: Int? = null
                    // Each card must have a non-null id, because requireNonNull throws before the
                    // when is reached.
                    when (Objects.requireNonNull<String?>(i.id)) {
                        "TRAFFIC_RESTRICTION" -> {
                            titleId = R.string.zul_traffic_restrictions
                            subtitleId = R.string.zul_traffic_restrictions_description
                        }

                        "TAXES" -> {
                            titleId = R.string.zul_vehicle_taxes
                            subtitleId = R.string.zul_vehicle_taxes_description
                        }

                        "INSURER" -> {
                            titleId = R.string.zul_insurer
                            subtitleId = R.string.zul_insurer_description
                        }

                        "INSURANCE" -> {
                            titleId = R.string.zul_insurance
                            subtitleId = R.string.zul_insurance_description
                        }

                        "DEALERSHIPS" -> {
                            titleId = R.string.zul_dealerships
                            subtitleId = R.string.dealerships_navigation_title
                        }

                        "BATTERY" -> {
                            titleId = R.string.zul_battery
                            subtitleId = R.string.zul_battery_description
                        }

                        "FUEL" -> {
                            titleId = R.string.zul_fueling
                            subtitleId = R.string.zul_fueling_description
                        }

                        "CAR_VALUATION" -> {
                            titleId = R.string.zul_car_valuation
                            subtitleId = R.string.zul_car_valuation_description
                        }

                        "MAINTENANCE" -> {
                            titleId = R.string.zul_maintenance
                            subtitleId = R.string.zul_maintenance_description
                        }

                        "ZONA_AZUL" -> {
                            title = ActivationMessages.parkingServiceName
                            subtitle = "..."
                        }

                        "TOLL" -> {
                            titleId = R.string.zul_toll
                            subtitleId = R.string.zul_toll_description
                        }

                        "FIND_PARKING", "ESTAPAR" -> {
                            titleId = R.string.zul_garage
                            subtitleId = R.string.zul_garage_description
                        }

                        "TAG" -> {
                            titleId = R.string.zul_tag
                            subtitle = AppUtils.getRemoteString("tag_request_tagline")
                            i.style = "LARGE_TAG"
                            i.status = "MISSING"
                        }
                    }
                    // Resource titles are upper-cased with the device locale; the ZONA_AZUL title
                    // from ActivationMessages is not upper-cased.
                    if (titleId != null) title = getString(titleId).uppercase(
                        Locale.getDefault()
                    )
                    if (subtitleId != null) subtitle = getString(subtitleId)
                    // WEBVIEW cards keep their own stored title and subtitle, which overrides any
                    // placeholder chosen above.
                    if (i.type != null && i.type == "WEBVIEW") {
                        title = i.title
                        subtitle = i.subtitle
                    }
                    i.title = title
                    i.subtitle = subtitle
                }
            }
        }
        Log.i("DASHBOARD>>", "resetDashboardDatabase: $dashboards")
        // A null list, when no stored DashboardVehicle matches, makes updateDashboards load from
        // VehicleRepository instead.
        updateDashboards(dashboards)
        refreshUserSession()
    }

    /**
     * Decorates and shows a card list; a null argument loads the stored cards for the current
     * vehicle id, or -1 without a vehicle, and a null result leaves the adapter unchanged.
     */
    fun updateDashboards(dashboards: List<Dashboard?>?) {
        val vehicleId = currentVehicle?.id ?: -1L
        var dashboards = dashboards
        if (dashboards == null) dashboards = VehicleRepository.getDashboardsForVehicle(vehicleId) as List<Dashboard?>?

        if (dashboards != null) {
            for (i in dashboards) {
                // Fills in a missing current vehicle before the first card, so every card gets the
                // same vehicle reference.
                if (currentVehicle == null) currentVehicle = VehicleRepository.getSelectedVehicle(this)
                i!!.vehicle = currentVehicle
                // Entries must be non-null; a card with a null id still gets the vehicle but skips
                // the decoration by id.
                when (i.id ?: continue) {
                    "TAG" -> i.style = "LARGE_TAG"
                    "ZONA_AZUL" -> {
                        i.user = currentUser
                        val hasPendingServices =
                            currentUser?.pendingOrder != null || currentVehicle?.activation?.pendingOrder != null
                        // A pending order on either the user or the vehicle's activation shows a
                        // warning badge with the count "1"; otherwise the card's badge is left as
                        // it is.
                        if (hasPendingServices) {
                            i.badgeStyle = "WARNING"
                            i.badgeText = "1"
                        }
                    }

                    "TRAFFIC_RESTRICTION" -> {
                        val restrictionStatus =
                            RalvoTorAlarms.getRestrictionStatus(this, currentVehicle)
                        val hasExtraRole = AppUtils.getPrefs(this, "PREFS_UTILS")
                            .getBoolean("ROLE_TRAFFIC_RESTRICTION_EXTRA", false)
                        // Without the extra-role flag, or without a vehicle, the subtitle starts
                        // as a fixed Portuguese phrase until a status replaces it.
                        var subtitle: String =
                            if (hasExtraRole && currentVehicle != null) {
                                getString(R.string.home_traffic_restriction_inactive_subtitle)
                            } else "de veículos"
                        if (hasExtraRole) {
                            if (restrictionStatus != null) {
                                when (restrictionStatus) {
                                    "TODAY_ACTIVE_EARLY", "TODAY_ACTIVE" -> {
                                        // Even or odd plates depending on the day of the week
                                        val weekday = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                                        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday =
                                        // 7, so Wednesday (4) picks the even-plate text and
                                        // Thursday (5) the odd-plate one.
                                        subtitle = String.format(
                                            getString(R.string.home_traffic_restriction_subtitle),
                                            getString(
                                                if (weekday % 2 == 0) R.string.home_traffic_restriction_even_subtitle
                                                else R.string.home_traffic_restriction_odd_subtitle
                                            )
                                        )
                                    }

                                    "SUSPENDED" -> subtitle = getString(
                                        R.string.home_traffic_restriction_suspended_subtitle
                                    )
                                }
                            }
                        } else if (restrictionStatus != null) {
                            // For TODAY and TODAY_EARLY, the weekday picks a plate ending; the
                            // active states format schedule hour index 1 for the early case and
                            // index 3 otherwise; any other status keeps the default subtitle.
                            when (restrictionStatus) {
                                "TODAY_EARLY", "TODAY" -> {
                                    val format = getString(R.string.home_traffic_restriction_subtitle)
                                    val weekday = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                                    // Indexed by weekday minus 2, so Monday (2) reads entry 0 and
                                    // Tuesday (3) reads entry 1.
                                    val day: RalvoTorWeekDay? =
                                        BrazilStates.restrictionWeekDays[weekday - 2]
                                    subtitle = String.format(format, day?.finalPlate ?: "")
                                }

                                "TODAY_ACTIVE_EARLY" -> subtitle = String.format(
                                    getString(R.string.home_traffic_restriction_active_subtitle),
                                    RalvoTorAlarms.getScheduleHours()[1]
                                )

                                "TODAY_ACTIVE" -> subtitle = String.format(
                                    getString(R.string.home_traffic_restriction_active_subtitle),
                                    RalvoTorAlarms.getScheduleHours()[3]
                                )

                                "SUSPENDED" -> subtitle = getString(
                                    R.string.home_traffic_restriction_suspended_subtitle
                                )
                            }
                        }
                        // The raw status string is stored as well, so the card can show it even
                        // when no subtitle case matched.
                        i.subtitle = subtitle
                        i.status = restrictionStatus
                    }
                }
            }
            // Replaces the adapter's whole list; cards with a null id are shown without
            // decoration.
            dashboardAdapter?.setContentItems(dashboards)
        }
        // Runs even when no list was found, matching the reset in updateCityData.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) recyclerView?.scrollY = 0
        Log.i("DASHBOARD>>", "update: $dashboards")
    }

    @EventHandler
    fun onEvent(event: RequestErrorEvent) {
        // Only a failure of the current card request is handled; the loading view is hidden before
        // anything else.
        if (event.request == pendingDebitEvent) {
            hideLoading()
            val vehicleId = currentVehicle?.id ?: -1L
            // Cached cards are read first but only shown when there is no network; with a
            // connection, the error goes to handleRequestError and the grid stays as it was.
            val dashboards = VehicleRepository.getDashboardsForVehicle(vehicleId) as List<Dashboard?>?
            val networkAvailable = AppUtils.isNetworkAvailable(this)
            if (!networkAvailable) {
                if (dashboards != null) updateDashboards(dashboards)
            } else handleRequestError(event)
        }
    }

    @EventHandler
    @Throws(
        IOException::class
    )
    fun onEvent(event: CityEvent) {
        // A city reply to any request other than pendingCityUpdate is ignored.
        if (event.request == pendingCityUpdate) {
            hideLoading()
            val city = event.city
            currentCity = city
            // The cached city bounds are cleared so they belong to the new city, and then the
            // theme and city strings are applied.
            AppUtils.cityBounds = null
            ThemeUtils.applyCity(city)
            ActivationMessages.refreshCityStrings(this)
            // Sets a new absolute deadline; with an interval of 12 hours it is now + 43,200,000
            // ms, which the card-list handler later compares against the clock.
            var cityEventTime = AppUtils.getLongConfig("city_update_interval")
            val now = System.currentTimeMillis()
            cityEventTime = now + TimeUnit.HOURS.toMillis(cityEventTime)
            AppUtils.putPrefLong(this, "CITY_UPDATE_INTERVAL", cityEventTime)
        }
    }

    @EventHandler
    fun onEvent(event: CityFailureEvent) {
        // On a failed city request, the stored deadline and the login flag stay as they are, so
        // the next matching card-list reply decides again whether to request the city.
        if (event.request == pendingCityUpdate) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
