/*
 * Shows the maintenance timeline for the chosen vehicle and lets the user pick parts, delete items
 * and toggle alerts. Every request is an event object posted on the default EventBus and also kept
 * in a field, and each @Subscribe handler acts only when the response's request equals that stored
 * object, so responses to other requests are ignored. pendingAction decides what
 * onLocationRefreshed posts, and that method is the single path used to refetch the timeline at
 * startup, on vehicle change and after a save or delete. Back presses and activity results consult
 * the two bottom sheets before the activity's own behavior.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.binding.VehicleMaintenanceBinding
import app.cache.VehicleRepository
import app.dispatch3.EventRouter
import app.ui.components.VehicleCallbacks
import app.decoration.SpacingItemDecoration
import app.events.AuthFailure
import app.events.BooleanEvent
import app.events.NameIdFailureEvent as DeleteMaintenanceItemFailureEvent
import app.events.FetchMaintenanceItemsEvent
import app.events.FetchMaintenanceItemsFailureEvent
import app.events.FetchMaintenanceTimelineEvent
import app.events.FetchMaintenanceTimelineFailureEvent
import app.events.IdentifierPair
import app.events.ItemsLoadedEvent
import app.events.NameIdSuccessEvent as MaintenanceItemDeletedEvent
import app.events.MaintenanceItemEvent
import app.events.MaintenanceRequestHolder
import app.events.MaintenanceTimelineEvent
import app.events.NameIdEvent
import app.events.PaymentFailureEvent
import app.events.MaintenanceAlertParams as SaveAlertsMaintenanceEvent
import app.events.SaveMaintenanceFailureEvent
import app.events.SaveMaintenanceSuccessEvent
import app.intercom.IntercomHelper
import app.listeners.BalanceGroupAdapter
import app.listeners2.MaintenanceDashboardCallback
import app.listeners2.MaintenanceDashboardClickListener
import app.zalrelor.ScreenCheckedChangeListener
import app.sheet.MaintenanceSelectPartsSheet
import app.util2.AppUtils
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.dialog.ConfirmationMessageDialog
import br.com.dormerix.zonaazul.model.CarPartReview
import br.com.dormerix.zonaazul.model.MaintenanceItem
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MaintenanceDashboardActivity : BaseActivity() {
    lateinit var binding: VehicleMaintenanceBinding

    /**
     * Only ever assigned true in this class, by the timeline and alert-save handlers; nothing here
     * sets it back to false.
     */
    var alertsEnabled: Boolean? = false
    /**
     * Read by onLocationRefreshed: "TIMELINE" posts a timeline fetch, "DETAIL" posts a detail
     * fetch, and any other value, null included, posts nothing.
     */
    var pendingAction: String? = null

    /**
     * Sent with the vehicle plate as the detail request when pendingAction is "DETAIL".
     */
    var detailRevisionId: Long? = null

    lateinit var selectVehicleBottomSheet: SelectVehicleBottomSheet
    lateinit var maintenanceSelectPartsBottomSheet: MaintenanceSelectPartsSheet

    /**
     * Each request is stored so its handler can match the response by equality; being lateinit,
     * reading one before its first assignment throws, which is why several handlers check
     * isInitialized first.
     */
    lateinit var fetchMaintenanceTimelineEvent: FetchMaintenanceTimelineEvent
    lateinit var fetchMaintenanceItemsEvent: FetchMaintenanceItemsEvent
    lateinit var fetchMaintenanceDetailEvent: IdentifierPair
    lateinit var saveMaintenanceEvent: MaintenanceRequestHolder
    lateinit var saveAlertsMaintenanceEvent: SaveAlertsMaintenanceEvent
    lateinit var deleteMaintenanceItemEvent: NameIdEvent

    private var adapter: BalanceGroupAdapter? = null

    /**
     * The flag only controls whether the loader is shown; callers after a save or delete pass
     * false and leave the loader in its current state until the timeline response hides it.
     */
    override fun onLocationRefreshed(locationUpdated: Boolean) {
        if (locationUpdated) {
            binding.loadingView.show()
        }

        if (pendingAction == "TIMELINE") {
            fetchMaintenanceTimelineEvent = FetchMaintenanceTimelineEvent(currentVehicle?.registrationPlate)
            EventBus.getDefault().post(fetchMaintenanceTimelineEvent)
        } else if (pendingAction == "DETAIL") {
            fetchMaintenanceDetailEvent = IdentifierPair(currentVehicle?.registrationPlate, detailRevisionId)
            EventBus.getDefault().post(fetchMaintenanceDetailEvent)
        }
    }

    /**
     * Same steps as the vehicle sheet's onSelectVehicle: switch vehicle, rebind, refetch the
     * timeline with the loader shown.
     */
    fun setVehicle(vehicle: Vehicle?) {
        currentVehicle = vehicle
        binding.setVehicle(vehicle)
        pendingAction = "TIMELINE"
        onLocationRefreshed(true)
    }

    /**
     * Request codes 741, 205 and 206 are consumed here when RESULT_OK; anything else, or a non-OK
     * result, goes to the superclass.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 741 && resultCode == Activity.RESULT_OK) {
            // 0L when the extra is missing, and null when no intent came back.
            val revisionId = data?.getLongExtra("revisionId", 0L)

            // A delete is posted only while the parts sheet is open; otherwise the result is
            // consumed with no request sent.
            if (maintenanceSelectPartsBottomSheet.isOpen) {
                maintenanceSelectPartsBottomSheet.hide()
                binding.loadingView.show()
                deleteMaintenanceItemEvent = NameIdEvent(currentVehicle?.registrationPlate, revisionId)
                EventBus.getDefault().post(deleteMaintenanceItemEvent)
            }
            return
        }

        // 205 and 206 are handled identically; data!! throws if an OK result arrives without an
        // intent.
        if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            setVehicle(data!!.getParcelableExtra("VEHICLE_EXTRA"))
            return
        }


        if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
            setVehicle(data!!.getParcelableExtra("VEHICLE_EXTRA"))
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each press closes one layer: the vehicle sheet first, then the parts sheet, and only when
     * both are closed does the screen finish with the slide animation.
     */
    public override fun onBackPressed() {
        if (selectVehicleBottomSheet.isOpen) {
            selectVehicleBottomSheet.hide()
            return
        }

        if (maintenanceSelectPartsBottomSheet.isOpen) {
            maintenanceSelectPartsBottomSheet.hide()
            return
        }

        super.onBackPressed()

        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance_dashboard)

        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)

        // Bottom padding keeps content above the navigation bar; the timeline list gets a further
        // 30dp.
        binding.contentLayout.setPadding(0, 0, 0, navigationBarHeight)
        binding.timelineList.setPadding(0, 0, 0, navigationBarHeight + AppUtils.dpToPx(30f).toInt())

        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.appBar.titleView.text = getString(R.string.maintenance_navigation_title)
        binding.appBar.helpButton.setOnClickListener(MaintenanceDashboardClickListener(this, 0))

        // The !! throws if the tracker returns no screen name.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_maintenance, this)!!

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }

        IntercomHelper.updateUser("MAINTENANCE", currentUser)

        // Stays disabled until a timeline with at least one item arrives, which enables it in the
        // timeline handler.
        binding.swipeRefresh.isEnabled = false
        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        binding.setVehicle(currentVehicle)
        binding.swipeRefresh.setColorSchemeColors(getColor(R.color.colorAccent))
        // A pull calls onTimelineRequested on a new callback instance bound to this screen.
        binding.swipeRefresh.setOnRefreshListener(MaintenanceDashboardCallback(this)::onTimelineRequested)
        binding.rootLayout.setOnClickListener { AppUtils.hideKeyboard(it) }
        binding.switchButton.setOnCheckedChangeListener(ScreenCheckedChangeListener(this, 2))
        binding.addButton.setOnClickListener(MaintenanceDashboardClickListener(this, 1))
        binding.vehicleImage.setOnClickListener { trackEventVehicleImage() }

        selectVehicleBottomSheet = binding.vehicleSheet
        selectVehicleBottomSheet.activity = this
        // A vehicle picked in the sheet becomes the screen's vehicle and its timeline is fetched;
        // cancel opens the register.
        selectVehicleBottomSheet.eventListener = object : VehicleCallbacks {
            override fun onSelectId(id: Long?) {}
            override fun onSelectVehicle(vehicle: Vehicle?) {
                currentVehicle = vehicle
                binding.setVehicle(vehicle)
                pendingAction = "TIMELINE"
                onLocationRefreshed(true)
            }
            override fun onCancel() = openVehicleRegister()
            override fun onClear() {}
        }

        // The parts sheet is built in code, unlike the vehicle sheet taken from the layout, and
        // needs the fragment manager set before use.
        maintenanceSelectPartsBottomSheet = MaintenanceSelectPartsSheet(this)
        maintenanceSelectPartsBottomSheet.setFragmentManager(supportFragmentManager)
        // The sheet's buttons reach this screen through the router's target.
        maintenanceSelectPartsBottomSheet.setListener(EventRouter(this, 0))

        // 135 is the data binding variable id of each timeline group item
        adapter = BalanceGroupAdapter(this, R.layout.item_maintenance_group, 135)
        binding.timelineList.adapter = adapter
        binding.timelineList.layoutManager = LinearLayoutManager(this)
        binding.timelineList.addItemDecoration(SpacingItemDecoration(0, 0, 0, AppUtils.dpToPx(20f).toInt(), true))
        // With nested scrolling off the list scrolls with its parent layout rather than on its
        // own.
        binding.timelineList.isNestedScrollingEnabled = false
        adapter?.contentClickListener = MaintenanceDashboardCallback(this)

        // Without a selected vehicle no request is posted; the register opens instead.
        if (currentVehicle == null) {
            openVehicleRegister()
            return
        }

        // Normal start: fetch the timeline with the loader shown.
        pendingAction = "TIMELINE"
        onLocationRefreshed(true)
    }

    fun trackEventVehicleImage() {
        AnalyticsTracker.getInstance(this).trackEvent(logTag, "", "click", "car-image", null, false)
    }

    /**
     * Response to the detail request: fills the parts sheet and switches it from loading to
     * content.
     */
    @Subscribe
    fun onEvent(event: MaintenanceItemEvent) {
        if (event.request == fetchMaintenanceDetailEvent) {
            binding.loadingView.hide()
            // The wrapper leaves every field but the part list null and is only used to read that
            // list back.
            val item = MaintenanceItem(null, null, null, false, event.item?.items)
            val sheet = maintenanceSelectPartsBottomSheet
            val partsAdapter = sheet.partsAdapter
            val sheetBinding = sheet.binding
            sheetBinding.loadingView.hide()
            sheetBinding.contentView.visibility = View.VISIBLE
            sheetBinding.emptyView.visibility = View.GONE
            sheet.pending = false
            val parts = item.items
            sheet.items = parts

            // mark the loaded parts that were already selected
            if (!parts.isNullOrEmpty()) {
                val selectedParts = sheet.itemList
                if (!selectedParts.isNullOrEmpty()) {
                    // For example, if the loaded parts have ids 4, 7 and 9 and the sheet already
                    // holds reviews with ids 7 and 9, parts 7 and 9 get selected and 4 is left
                    // untouched; only the first part with a matching id is marked per review, and
                    // no flag is ever cleared here.
                    for (review in selectedParts) {
                        val match = sheet.items?.firstOrNull { it?.id == review?.id }
                        match?.selected = true
                    }
                }
            }

            // The adapter gets the same list just marked, then redraws in full.
            partsAdapter?.setItems(sheet.items)
            partsAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: FetchMaintenanceItemsFailureEvent) {
        if (event.request == fetchMaintenanceItemsEvent) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ItemsLoadedEvent) {
        if (event.request == fetchMaintenanceItemsEvent) {
            binding.loadingView.hide()
            // The loaded parts are wrapped with every other field null, and refreshView then
            // redraws the sheet from them.
            maintenanceSelectPartsBottomSheet.setMaintenanceItem(MaintenanceItem(null, null, null, false, event.items as List<CarPartReview>?))
            maintenanceSelectPartsBottomSheet.refreshView()
        }
    }

    @Subscribe
    fun onEvent(event: PaymentFailureEvent) {
        // A PaymentFailureEvent for the detail request is handled as that request's failure.
        if (this::fetchMaintenanceDetailEvent.isInitialized && event.request == fetchMaintenanceDetailEvent) {
            binding.loadingView.hide()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: MaintenanceTimelineEvent) {
        val timeline = event.timeline
        if (event.request == fetchMaintenanceTimelineEvent) {
            binding.loadingView.hide()
            binding.swipeRefresh.isRefreshing = false

            val items = timeline?.timeline
            binding.setTimeline(timeline)

            val isListEmpty = items.isNullOrEmpty()

            // For example, an empty or null timeline list sets the binding's isRefreshing to true
            // and disables pulling, while a list of three items sets it false and enables pulling.
            binding.isRefreshing = isListEmpty
            binding.swipeRefresh.isEnabled = !isListEmpty

            val alertsEnabled = timeline?.alertsEnabled ?: false

            // A false or missing flag does not uncheck the switch; only true is pushed to it.
            if (alertsEnabled) {
                this.alertsEnabled = true
                binding.switchButton.isChecked = alertsEnabled
            }

            // Null or empty items are passed on to the adapter unchanged.
            adapter?.setContentItems(items)
        }
    }

    @Subscribe
    fun onEvent(event: FetchMaintenanceTimelineFailureEvent) {
        if (event.request == fetchMaintenanceTimelineEvent) {
            binding.loadingView.hide()
            binding.swipeRefresh.isRefreshing = false
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: SaveMaintenanceSuccessEvent) {
        // After a successful save the timeline is refetched; the loader is not shown again here.
        if (event.request == saveMaintenanceEvent) {
            pendingAction = "TIMELINE"
            onLocationRefreshed(false)
        }
    }

    @Subscribe
    fun onEvent(event: SaveMaintenanceFailureEvent) {
        if (event.request == saveMaintenanceEvent) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: BooleanEvent) {
        // Response to saving the alert setting; the notice opens only when the save reports true
        // and the switch is still on.
        if (this::saveAlertsMaintenanceEvent.isInitialized && event.request == saveAlertsMaintenanceEvent) {
            binding.loadingView.hide()
            if (event.flag && binding.switchButton.isChecked) {
                val intent = Intent(this, ConfirmationMessageDialog::class.java)

                intent.putExtra(
                    "title",
                    "Em breve!"
                )

                intent.putExtra(
                    "description",
                    "Em breve você poderá receber alertas para te avisar quando é a hora para fazer a próxima revisão.<br>😉"
                )

                intent.putExtra(
                    "buttonText",
                    getString(R.string.global_got_it_button_title)
                )

                startActivity(intent)

                // After the notice the switch is turned back off while alertsEnabled stays true.
                alertsEnabled = true
                binding.switchButton.isChecked = false
            }
        }
    }

    @Subscribe
    fun onEvent(event: AuthFailure) {
        if (this::saveAlertsMaintenanceEvent.isInitialized && event.request == saveAlertsMaintenanceEvent) {
            binding.loadingView.hide()
            binding.switchButton.isChecked = !binding.switchButton.isChecked
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: MaintenanceItemDeletedEvent) {
        // A successful delete refetches the timeline without showing the loader again.
        if (this::deleteMaintenanceItemEvent.isInitialized && event.request == deleteMaintenanceItemEvent) {
            pendingAction = "TIMELINE"
            onLocationRefreshed(false)
        }
    }

    @Subscribe
    fun onEvent(event: DeleteMaintenanceItemFailureEvent) {
        // Delete failure: hide the loader shown when the delete was posted and show the error.
        if (this::deleteMaintenanceItemEvent.isInitialized && event.request == deleteMaintenanceItemEvent) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
