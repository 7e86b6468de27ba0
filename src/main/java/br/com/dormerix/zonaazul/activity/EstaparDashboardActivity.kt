/*
 * Shows a parking dashboard for the current vehicle and fills its menu from replies that arrive
 * over EventBus. onLocationRefreshed posts a TokenEvent built from the vehicle's plate and keeps
 * it in plateSelection. The two onEvent handlers act only on replies whose request equals that
 * event. An optional "routeNotification" bundle can open one flow when the first matching reply
 * arrives. onActivityResult passes result codes 5 and 7 back up the chain, and after codes 205 or
 * 206 it swaps the vehicle and posts a new request.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseActivity
import app.listeners.BalanceGroupAdapter
import app.callbacks2.ScreenCallbacks
import app.ui.components.VehicleCallbacks
import app.analytics.AnalyticsTracker
import bindings.EstaparDashboardBinding
import app.events.ParkingListFailure
import app.events.ParkingListEvent
import app.events.TokenEvent
import app.navigation2.FlowLauncher
import app.cache.VehicleRepository
import app.intercom.IntercomHelper
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
class EstaparDashboardActivity : BaseActivity() {
    lateinit var binding: EstaparDashboardBinding
    var menuAdapter: BalanceGroupAdapter? = null
    /**
     * Holds the last request that was posted. Replies are compared to it with ==, so replies to an
     * earlier request, sent before the vehicle changed, are ignored.
     */
    var plateSelection: TokenEvent? = null
    lateinit var selectVehicleBottomSheet: SelectVehicleBottomSheet
    /**
     * Holds the route bundle. routePath picks the flow to open and routeQuery carries its
     * parameters, such as a ticket number for "pay".
     */
    var routeBundle: Bundle? = null
    var routePath: String? = null
    var routeQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_estapar_dashboard)
        // Applies 20dp of padding on every side, and the bottom also gets the navigation bar
        // height. For example, with p = 60px and a 126px bar, the bottom padding is 126 + 30 =
        // 156px.
        val p = AppUtils.dpToPx(20f).toInt()
        val extraBottom = AppUtils.getNavigationBarHeight(this) + (p / 2)
        binding.recyclerView.setPadding(p, p, p, extraBottom)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Picks the background URL that matches the density suffix. A suffix that is not in the
        // map gives null, and that null is passed to the binding.
        val background = mutableMapOf(
            "@1x" to "https://assets.example/parking/dashboard/bg.png",
            "@2x" to "https://assets.example/parking/dashboard/bg@2x.png",
            "@3x" to "https://assets.example/parking/dashboard/bg@3x.png"
        )[AppUtils.getDensitySuffix()]
        binding.setBackgroundUrl(background)
        intent.flags
        routeBundle = intent.getBundleExtra("routeNotification")
        routePath = routeBundle?.getString("path")
        routeQuery = routeBundle?.getString("query")
        binding.toolbarView.helpButton.setOnClickListener(View.OnClickListener {
            startActivityForResult(
                IntercomHelper.getHelpIntent(
                    this@EstaparDashboardActivity, "ESTAPAR_FAQS_TERMS"
                ), 0
            )
            this@EstaparDashboardActivity.animateSlideFromRight()
        })
        // Hidden until the first matching ParkingListEvent fills the menu.
        binding.menuContainer.visibility = View.GONE
        // The vehicle passed in the intent extra takes priority, and the repository's selected
        // vehicle is the fallback.
        currentVehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }
        // The result of !! throws if getScreenName returns null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_dashboard, this)!!
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("ESTAPAR", currentUser)
        binding.actionButton.setOnClickListener { openMonthlyParking(Bundle()) }
        selectVehicleBottomSheet = binding.selectVehicleSheet
        selectVehicleBottomSheet.activity = this
        // Choosing a vehicle in the sheet replaces currentVehicle and posts a new request. Cancel
        // opens vehicle registration.
        selectVehicleBottomSheet.eventListener = object : VehicleCallbacks {
            override fun onSelectId(id: Long?) {}
            override fun onSelectVehicle(vehicle: Vehicle?) {
                currentVehicle = vehicle
                onLocationRefreshed(true)
            }
            override fun onCancel() = openVehicleRegister()
            override fun onClear() {}
        }
        menuAdapter = BalanceGroupAdapter(this, R.layout.item_menu_estapar, 48)
        val mm = AppUtils.dpToPx(10f).toInt()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, mm, true))
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(menuAdapter)
        binding.recyclerView.isNestedScrollingEnabled = false
        // Menu items (SubmenuDashboard) open their flows through ScreenCallbacks kind 15.
        menuAdapter?.contentClickListener = ScreenCallbacks(this, 15)
        // Posts the first request. The menu and any route wait for the matching reply.
        onLocationRefreshed(true)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * Shows the loader, falls back to the repository vehicle when none is set, and posts a
     * TokenEvent. If there is still no vehicle, the event carries a null plate.
     */
    override fun onLocationRefreshed(hasChanged: Boolean) {
        binding.loadingView.show()
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }
        binding.setVehicle(currentVehicle)

        val token = currentVehicle?.registrationPlate
        plateSelection = TokenEvent(token)
        EventBus.getDefault().post(plateSelection)
    }

    /**
     * The onboarding flag is stored per user. For example, user id 42 reads
     * "PARKING_MONTHLY_ONBOARDING_42", while a null user reads the key ending in "null". When the
     * flag is true the monthly flow opens, otherwise onboarding opens, and the extras go to either
     * flow.
     */
    fun openMonthlyParking(extras: Bundle?) {
        val user = currentUser ?: VehicleRepository.getUser()
        val id = user?.id
        if (AppUtils.getPrefs(this@EstaparDashboardActivity, "PREFS_UTILS").getBoolean(
                "PARKING_MONTHLY_ONBOARDING_$id",
                false
            )
        ) {
            FlowLauncher(this@EstaparDashboardActivity, "ESTAPAR_MONTHLY_PARKING").let {
                it.extras = extras
                it.launch(0)
            }
        } else {
            FlowLauncher(
                this@EstaparDashboardActivity,
                "ESTAPAR_MONTHLY_PARKING_ONBOARDING"
            ).let {
                it.extras = extras
                it.launch(0)
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParkingListFailure) {
        // Only a failure for the current request hides the loader and is handed to
        // handleRequestError.
        if (event.request == plateSelection) {
            binding.loadingView.hide()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingListEvent) {
        if (event.request == plateSelection) {
            // The route is handled on the first matching reply only; an unknown or null
            // path only fills the menu.
            when (routePath) {
                "mensalista" -> openMonthlyParking(routeBundle)
                "reserva" -> FlowLauncher(
                    this@EstaparDashboardActivity,
                    "ESTAPAR_BOOKING"
                ).let {
                    it.extras = routeBundle
                    it.launch(0)
                }
                "zletric" -> FlowLauncher(
                    this@EstaparDashboardActivity,
                    "FIND_ELECTRIC_RECHARGING"
                ).launch(0)
                "univates" -> FlowLauncher(
                    this@EstaparDashboardActivity,
                    "ESTAPAR_UNIVATES"
                ).launch(0)
                "parking" -> FlowLauncher(
                    this@EstaparDashboardActivity,
                    "FIND_PARKING"
                ).launch(0)
                "pay" -> {
                    // A query of "ticketNumber=123" opens the pay screen with barcode "123". Any
                    // other query, or a null one, opens the ticket scanner instead.
                    if (routeQuery?.substringBefore("=") == "ticketNumber") {
                        Intent(
                            this@EstaparDashboardActivity, EstaparPayTicketActivity::class.java
                        ).also {
                            it.putExtra("barcode", routeQuery?.substringAfter("ticketNumber="))
                            this@EstaparDashboardActivity.startActivityForResult(it, 0)
                            animateSlideFromRight()
                        }
                    } else {
                        Intent(
                            this@EstaparDashboardActivity, EstaparPayScanTicketActivity::class.java
                        ).also {
                            this@EstaparDashboardActivity.startActivity(it)
                            animateSlideFromRight()
                        }
                    }
                }
            }
            // Without this, every later refresh, such as a change of vehicle, would launch the
            // routed flow again.
            routePath = null
            binding.loadingView.hide()
            menuAdapter?.setContentItems(event.items)
            binding.menuContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The result code is checked before the request code. Code 5 forwards the child's data, and
     * code 7 forwards this activity's own launch intent; both then finish. For 205 or 206 with
     * RESULT_OK, a missing "VEHICLE_EXTRA" sets the vehicle to null, and onLocationRefreshed then
     * falls back to the repository's vehicle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            5 -> {
                setResult(5, data)
                finish()
            }
            7 -> {
                setResult(7, intent)
                finish()
            }
            else -> when (requestCode) {
                5 -> {
                    setResult(5, data)
                    finish()
                }
                7 -> {
                    setResult(7, intent)
                    finish()
                }
                205,
                206 -> if (resultCode == Activity.RESULT_OK) {
                    currentVehicle = data?.getParcelableExtra<Vehicle>(
                        "VEHICLE_EXTRA"
                    )
                    onLocationRefreshed(true)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * An open vehicle sheet is closed first, and the screen is left only on a later back press.
     */
    override fun onBackPressed() {
        if (selectVehicleBottomSheet.isOpen) {
            selectVehicleBottomSheet.hide()
        } else {
            finish()
            animateSlideFromLeft()
            super.onBackPressed()
        }
    }

    companion object {
        const val NO_ACTION = 0
    }
}
