/*
 * Shows the debts and service shortcuts for the current vehicle, and sends any deep-link route to
 * the matching flow. Each load goes through onLocationRefreshed, which posts a
 * TicketsRequestHolder on the default EventBus and keeps it. The @Subscribe handlers act only on
 * responses tied to that holder, or to pendingRequest for vehicle updates, and fill the recycler
 * adapter. onCreate must run first because it builds the binding, sheets and adapter that the
 * handlers use. onStart then reloads with the repository's selected vehicle each time the screen
 * becomes visible.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.ActivityVehicleTaxesBinding
import app.cache.VehicleRepository
import app.compose.util.ComposeHelpers
import app.decoration.SpacingItemDecoration
import app.dispatch3.EventDispatcher
import app.dispatch3.EventRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.VehicleUpdateFailure
import app.events.ItemListEvent
import app.events.LogoutFailure
import app.events.TicketsRequestHolder
import app.events.VehicleBodyEvent
import app.events.VehicleUpdatedEvent
import app.navigation2.FlowLauncher
import app.fuel.ui.MultiTypeRecyclerAdapter
import app.intercom.IntercomHelper
import app.listeners.HeaderItem
import app.listeners2.BaseActivity
import app.listeners2.TaxesDialogClickListener
import app.listeners2.TaxesItemClickListener
import app.listeners2.VehicleTaxesDashboardListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.components.RegisterVehicleSheet
import app.ui.modifier.TemplateFiller
import app.util2.AppUtils
import app.util2.DeepLinkRouter
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.TicketsRequestBody
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class VehicleTaxesDashboardActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so every handler and lifecycle callback that touches it must run after
     * onCreate.
     */
    lateinit var binding: ActivityVehicleTaxesBinding

    /**
     * Created in onCreate and refilled on each list response. The TOTAL_DEBTS item becomes its
     * header, and every other item becomes content.
     */
    var adapter: MultiTypeRecyclerAdapter? = null

    @JvmField
    var vehicleSheet: SelectVehicleBottomSheet? = null

    /**
     * Built in onCreate with the vehicle known at that moment. A "taxes" route can ask it to
     * prompt for a RENAVAM.
     */
    var debitSheet: RegisterVehicleSheet? = null

    /**
     * The most recent holder posted by onLocationRefreshed. LogoutFailure and ItemListEvent
     * responses are ignored unless their request equals it.
     */
    var ticketsRequest: TicketsRequestHolder? = null

    /**
     * Vehicle update success and failure events are handled only when their request equals this
     * value.
     */
    var pendingRequest: VehicleBodyEvent? = null

    /**
     * The vehicle whose debts are shown. When it is null, a load shows no list and may open the
     * registration flow instead.
     */
    @JvmField
    var vehicle: Vehicle? = null

    /**
     * The route, path and externalwebvalidation extras are read once in onCreate. They are used
     * only on the first list response that is allowed to forward a deep link.
     */
    var route: String? = null

    var path: String? = null

    var externalWebValidation: String? = null

    /**
     * Keeps the registration flow to one automatic opening per activity instance, however many
     * loads find no vehicle.
     */
    var firstLoad = true

    /**
     * Binds the vehicle before any early return, so the layout also shows the no-vehicle state.
     * The spinner is shown only on forced loads. Otherwise, the swipe-refresh indicator stands in
     * for it.
     */
    override fun onLocationRefreshed(forceRefresh: Boolean) {
        binding.vehicle = vehicle

        if (forceRefresh) {
            binding.loading.show()
        }

        // With no vehicle, no request is posted. The spinner is hidden here because no response
        // will arrive to hide it.
        val vehicle = vehicle ?: run {
            binding.loading.hide()
            if (firstLoad) {
                openVehicleRegister()
                firstLoad = false
            }
            return
        }

        // The three trailing nulls leave the remaining request fields empty. Only plate, RENAVAM,
        // owner document and state come from the vehicle.
        val request = TicketsRequestHolder(
            TicketsRequestBody(
                vehicle.registrationPlate,
                vehicle.renavam,
                vehicle.ownersDocument,
                vehicle.state,
                null,
                null,
                null,
            ),
        )

        // Stored before posting, so a response delivered right away still matches the new holder
        // and not the previous one.
        ticketsRequest = request
        EventBus.getDefault().post(request)
    }

    @Subscribe
    fun onEvent(event: VehicleUpdateFailure) {
        if (event.request != pendingRequest) {
            return
        }
        binding.loading.hide()
        // The 1 and the screen tag are passed through unchanged to the shared error dialog helper.
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    @Subscribe
    fun onEvent(event: VehicleUpdatedEvent) {
        if (event.request != pendingRequest) {
            return
        }
        binding.loading.hide()
        val request = event.request as VehicleBodyEvent
        // The repository returns the vehicle with the new RENAVAM and state applied. A forced
        // reload then fetches debts using those values.
        vehicle = VehicleRepository.updateVehicleField(
            request.vehicleId,
            request.vehicleBody.renavam,
            request.vehicleBody.state,
        )
        onLocationRefreshed(forceRefresh = true)
    }

    @Subscribe
    fun onEvent(event: LogoutFailure) {
        if (event.request != ticketsRequest) {
            return
        }
        // Both loading indicators are cleared, because the failed load may have started from
        // either the spinner or a pull-to-refresh.
        binding.loading.hide()
        binding.swipeRefresh.isRefreshing = false
        handleRequestError(event)
    }

    @Subscribe
    fun onEvent(event: ItemListEvent) {
        if (event.request != ticketsRequest) {
            return
        }

        binding.swipeRefresh.isRefreshing = false

        // The items are cast to SubmenuDashboard without a check, so a response carrying any other
        // element type would fail when an element is read.
        val items = event.items as List<SubmenuDashboard>
        val header = items.firstOrNull { it.id == "TOTAL_DEBTS" }
        val filteredItems = items.filter { it.id != "TOTAL_DEBTS" }

        // The list is cleared and rebuilt on each response, so repeated loads replace the rows
        // rather than appending to them.
        adapter?.clearItems()
        header?.let { adapter?.addHeader(HeaderItem(it, 2, R.layout.header_widget_vehicle_taxes, 48)) }
        adapter?.setContentItems(filteredItems)

        // Forward the deep-link route only once, and never when relaunched from recents
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) <= 0 && !routeForwarded) {
            // Set before any flow is launched, so a later reload never forwards the route a second
            // time.
            routeForwarded = true

            val routePath = route
            if (routePath != null) {
                // Hyphens become underscores to match item ids ignoring case. For example,
                // "ipva-calculator" becomes "ipva_calculator" and matches IPVA_CALCULATOR.
                // "total-debits" becomes "total_debits", which does not match TOTAL_DEBTS.
                var section = routePath.replace("-", "_")
                val sectionMatch = items.firstOrNull { item ->
                    item.id.equals(section, ignoreCase = true)
                }
                // The matched id goes through ComposeHelpers.toLowerLocale before being compared
                // with the lowercase option names below. An id such as CRLV then selects the
                // "crlv" branch.
                var option = sectionMatch?.id?.let(ComposeHelpers::toLowerLocale)
                // Overrides apply only when the named item is actually in the list. Route
                // "total-debits" reaches the licensing flow only if a LICENSING item was returned.
                if (items.any { it.id == "CHECKPRICE" && routePath == "vehicle-consultation" }) {
                    option = "vehicle-consultation"
                }
                if (items.any { it.id == "LICENSING" && routePath == "total-debits" }) {
                    option = "licensing"
                }
                // The check ignores case, so the lowercased "ipva_calculator" from the match above
                // is turned into the "ipva-calculator" option.
                if (option.equals("IPVA_CALCULATOR", ignoreCase = true)) {
                    option = "ipva-calculator"
                }

                if (option != null) {
                    val launchExtras = Bundle().apply {
                        putString("path", path)
                        putString("externalwebvalidation", externalWebValidation)
                        // True only for the licensing override. The licensing flow can then tell
                        // that it was opened from a total-debits link.
                        putBoolean("TOTAL_DEBTS", items.any { it.id == "LICENSING" && routePath == "total-debits" })
                    }
                    when (option) {
                        "crlv" -> {
                            FlowLauncher(this, "CRLV_DASHBOARD").apply { this.extras = launchExtras }.launch(0)
                            return
                        }
                        "ipva" -> {
                            FlowLauncher(this, "IPVA").apply { this.extras = launchExtras }.launch(0)
                            return
                        }
                        "fines" -> {
                            // The fines flow is the only one launched with a nonzero number, 201.
                            // The others pass 0.
                            FlowLauncher(this, "FINES").apply { this.extras = launchExtras }.launch(201)
                            return
                        }
                        "licensing" -> {
                            FlowLauncher(this, "LICENSING").apply { this.extras = launchExtras }.launch(0)
                            return
                        }
                        "vehicle-consultation" -> {
                            FlowLauncher(this, "CHECKPRICE").apply { this.extras = launchExtras }.launch(0)
                            return
                        }
                        "ipva-calculator" -> sectionMatch?.let(::handleSubmenuClick)
                    }
                } else if (routePath.equals("taxes", ignoreCase = true) && path != null) {
                    // Only a "taxes" route with path "renavam" does anything here, and only when
                    // the vehicle has no RENAVAM yet.
                    if (vehicle?.renavam == null && path == "renavam") {
                        debitSheet?.promptRenavam()
                    }
                }
            }
        }

        // The branches that launch a flow return before this line. Only responses that stay on
        // this screen hide the spinner here.
        binding.loading.hide()
    }

    /**
     * Opens the hero banner's target as a dashboard card. It then logs a banner click that carries
     * the vehicle plate.
     */
    fun handleHeroBanner(jsonObj: JSONObject?) {
        val json = jsonObj ?: return
        try {
            // Fields that are absent or JSON null become Kotlin null. Absent keys therefore never
            // reach the get call.
            val id = if (json.isNull("id")) null else json["id"] as String?
            val type = if (json.isNull("type")) null else json["type"] as String?
            val url = if (json.isNull("url")) null else json["url"] as String?

            val finalImageUrl = url?.let { TemplateFiller.fillVehiclePlaceholders(it, vehicle, currentUser?.id) }

            val item = Dashboard(
                id = id,
                type = type,
                url = finalImageUrl,
            )
            // Analytics is logged only after the card has been opened. A JSONException raised
            // earlier skips both, and the exception is sent to Crashlytics.
            openDashboardCard(item)

            val bundle = Bundle().apply {
                putString("event_parameter_1", "")
                putString("event_parameter_2", vehicle?.registrationPlate)
                putString("event_parameter_3", "")
            }
            AnalyticsTracker.getInstance(this).logEvent(bundle, "click_banner_hero_taxes")
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }
    }

    /**
     * Does nothing when the item has no url. Otherwise it opens the link according to the item's
     * type and logs the item id in lowercase.
     */
    fun handleSubmenuClick(dashboard: SubmenuDashboard) {
        val link = dashboard.url?.let { TemplateFiller.fillVehiclePlaceholders(it, vehicle, currentUser?.id) }

        if (link != null) {
            // Types other than the three listed open nothing. The id is still logged below.
            when (dashboard.type) {
                "WEBVIEW" -> openWebView(null, link, logTag, null, false)
                "IN_APP_BROWSER" -> ComposeHelpers.openUrl(this, Uri.parse(link))
                "EXTERNAL" -> if (link.contains("zul-digital", false)) {
                    // The substring check is case-sensitive. Only links containing "zul-digital"
                    // stay inside the app through DeepLinkRouter; all other links go to any app
                    // that can view them.
                    DeepLinkRouter.routeUri(this, Uri.parse(link), false, currentUser != null, false)
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }

            dashboard.id
                ?.let { AnalyticsTracker.getInstance(this).logSimpleEvent(it.lowercase(Locale.getDefault())) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var resultIntent = data
        // Result codes are tested before request codes. A child returning 7 or 5 closes this
        // screen even for requests 205 and 206.
        when {
            resultCode == 7 -> {
                // Code 7 passes on this activity's own launch intent, not the child's data.
                setResult(7, intent)
                finish()
            }

            resultCode == 5 -> {
                setResult(5, resultIntent)
                finish()
            }

            // A vehicle picked or registered on another screen replaces the
            // current one, and its debts are reloaded.
            requestCode == 205 && resultCode == RESULT_OK -> {
                // If the extra is missing, the vehicle becomes null. The reload then takes the
                // no-vehicle path.
                vehicle = resultIntent?.getParcelableExtra("VEHICLE_EXTRA")
                onLocationRefreshed(forceRefresh = true)
            }

            requestCode == 206 && resultCode == RESULT_OK -> {
                vehicle = resultIntent?.getParcelableExtra("VEHICLE_EXTRA")
                onLocationRefreshed(forceRefresh = true)
            }

            else -> super.onActivityResult(requestCode, resultCode, resultIntent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the vehicle picker sheet first, then the register sheet. It leaves the
        // screen only when neither is open.
        val sheet = vehicleSheet
        if (sheet == null || !sheet.isOpen) {
            val sheet2 = debitSheet
            if (sheet2 == null || !sheet2.isOpen) {
                finish()
                animateSlideFromLeft()
                super.onBackPressed()
            } else {
                sheet2.hide()
            }
        } else {
            sheet.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_menu_vehicle_taxes)

        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        // Bottom padding equal to the navigation bar height keeps the content clear of that bar.
        binding.contentLayout.setPadding(0, 0, 0, navigationBarHeight)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.titleView.text = getString(R.string.vehicle_debit_title)

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_taxes, this)!!

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("TAXES", currentUser)

        route = intent.getStringExtra("route")
        path = intent.getStringExtra("path")
        externalWebValidation = intent.getStringExtra("externalwebvalidation")
        // The vehicle from the launch extra takes priority. The repository's selection is used
        // only when that extra is absent.
        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
        if (vehicle == null) {
            vehicle = VehicleRepository.getSelectedVehicle(this)
        }
        binding.vehicle = vehicle

        AppUtils.getRemoteString("disclaimer_taxes_dashboard")?.takeIf { it.isNotEmpty() }?.let {
            binding.disclaimer = it
        }

        val headerLayout = AppUtils.getRemoteString("taxes_header_layout")
        var headerText: String? = null
        // Header text is read only for the TEXT and IMAGE layouts. It stays null for every other
        // value.
        if (headerLayout == "TEXT" || headerLayout == "IMAGE") {
            headerText = AppUtils.getRemoteString("taxes_header_text")
        }
        val headerImage = AppUtils.getJsonConfig("taxes_header_image")
        val aspectRatio = AppUtils.getFloatConfig("taxes_header_aspect_ratio")
        val headerAction = AppUtils.getJsonConfig("taxes_header_action")

        if ((headerLayout == "IMAGE" || headerLayout == "BANNER") && headerImage != null) {
            try {
                // Picks the image variant matching the screen density
                val imageUrl = AppUtils.getImageUrlFromJsonObject(headerImage)
                binding.headerImage = imageUrl
                val layoutParams = binding.headerContainer.layoutParams as ConstraintLayout.LayoutParams?
                layoutParams?.dimensionRatio = "h,1:$aspectRatio"
            } catch (e: JSONException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // The return ends onCreate here, so the listeners, sheets and list set up below
                // are skipped for this launch.
                return
            }
        }

        binding.headerText = headerText
        binding.headerLayout = headerLayout

        // Header click listeners are attached only when the layout string is non-empty. All three
        // share headerAction and differ only in the index passed.
        if (headerLayout!!.length > 0) {
            binding.firstButton.setOnClickListener(TaxesItemClickListener(this, headerAction, 0))
            binding.headerContainer.setOnClickListener(TaxesItemClickListener(this, headerAction, 1))
            binding.thirdButton.setOnClickListener(TaxesItemClickListener(this, headerAction, 2))
        }

        binding.toolbar.helpButton.setOnClickListener(TaxesDialogClickListener(this, 0))

        vehicleSheet = binding.vehicleBottomSheet
        vehicleSheet?.activity = this
        vehicleSheet?.eventListener = EventRouter(this, 26)

        // The register sheet gets the vehicle known now. A vehicle that is replaced later is not
        // passed to it here.
        debitSheet = RegisterVehicleSheet(this, null, 6, 0).also {
            it.setVehicle(vehicle)
        }
        debitSheet?.setEventListener(EventDispatcher(this, 28))

        binding.taxesButton.setOnClickListener(TaxesDialogClickListener(this, 1))
        binding.emptyState.button.setOnClickListener(TaxesDialogClickListener(this, 2))

        binding.swipeRefresh.setColorSchemeColors(getColor(R.color.colorAccent))
        // The same listener class serves both pull-to-refresh here and list item clicks further
        // down.
        binding.swipeRefresh.setOnRefreshListener(VehicleTaxesDashboardListener(this))

        adapter = MultiTypeRecyclerAdapter(this)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                0,
                AppUtils.dpToPx(7.0f).toInt(),
                true,
            ),
        )
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setNestedScrollingEnabled(false)

        adapter?.contentClickListener = VehicleTaxesDashboardListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The repository's selected vehicle replaces whatever was read from the launch extra.
        // Every return to this screen then reloads with a spinner.
        vehicle = VehicleRepository.getSelectedVehicle(this)
        onLocationRefreshed(forceRefresh = true)
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking uses the tag set in onCreate and repeats on every resume.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
