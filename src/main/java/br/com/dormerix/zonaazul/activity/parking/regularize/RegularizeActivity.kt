/*
 * Shows a vehicle's pending regularizations and lets the user switch vehicles. onCreate builds a
 * CoordinatorLayout that holds a Compose tree and a SelectVehicleBottomSheet, then posts a lookup.
 * Lookups go out on EventBus as RegularizationLookupRequest events and come back as a sticky
 * RegularizationEvent or as a RegularizationFailure, matched to the last request by identity. The
 * Compose state fields loading, regularization and selectedVehicle drive mainContent, which picks
 * a spinner, the empty screen or the list. Choosing a vehicle or getting an OK result from a child
 * activity posts a new lookup.
 */
package br.com.dormerix.zonaazul.activity.parking.regularize

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.cache.VehicleRepository
import app.callbacks.TypedDelegate
import app.compose.ui.ToolBar
import app.events.RegularizationEvent
import app.events.RegularizationFailure
import app.events.RegularizationLookupRequest
import app.listeners2.PaymentActivity
import app.regularize.RegularizeCallback
import app.regularize.RegularizeNoResultsScreen
import app.regularize.RegularizeScreen
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.Regularization
import br.com.dormerix.zonaazul.model.RegularizationItem
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Pending parking irregularity notices of a vehicle (MainActivity, request 350): lists them
 * (RegularizeScreen), pays one through the product buy flow, or opens its Pix or bank slip order
 * or its receipt (RegularizeCallback). The vehicle is picked in the vehicle sheet.
 */
class RegularizeActivity : PaymentActivity() {

    /**
     * The vehicle the lookups use. selectedVehicle mirrors it for Compose, and
     * cancelVehicleSelection copies it back there.
     */
    var vehicle: Vehicle? = null
    val selectedVehicle = mutableStateOf<Vehicle?>(null)
    /**
     * Cleared whenever selectVehicleId finds the chosen vehicle.
     */
    val selectionError = mutableStateOf<String?>(null)
    val selectedItem = mutableStateOf<RegularizationItem?>(null)
    /**
     * Null until a reply arrives for the current vehicle. mainContent treats null like an empty
     * list and shows the no-results screen once loading is false.
     */
    val regularization = mutableStateOf<Regularization?>(null)
    val loading = mutableStateOf(false)

    /** The request in flight; replies to older requests are ignored. */
    var regularizationRequest: RegularizationLookupRequest? = null
    var vehicleSheet: SelectVehicleBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // currentVehicle, when set, takes precedence over the repository's selected vehicle. If
        // both are null, the lookup is sent with a null plate.
        vehicle = currentVehicle ?: VehicleRepository.getSelectedVehicle(this)
        selectedVehicle.value = vehicle

        val root = CoordinatorLayout(this)
        root.addView(ComposeView(this).apply { setContent { scaffoldContent(this@RegularizeActivity) } },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The sheet is added after the ComposeView, so the CoordinatorLayout draws it above the
        // list.
        val sheet = SelectVehicleBottomSheet(this)
        sheet.activity = this
        sheet.eventListener = TypedDelegate(this, 1)
        root.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        vehicleSheet = sheet
        setContentView(root)

        // The first lookup starts as soon as the views exist, and loading becomes true before any
        // reply can arrive.
        updateState(true)
    }

    /** Asks the server again for the selected vehicle's notices when reload is true. */
    fun updateState(reload: Boolean) {
        // false is a no-op, so callers can pass a condition straight in.
        if (!reload) return
        loading.value = true
        // Each call makes a new request object. The onEvent handlers compare with !==, so a reply
        // to an earlier request, such as one for the previous vehicle, is dropped even when it
        // carries the same plate.
        regularizationRequest = RegularizationLookupRequest(vehicle?.registrationPlate)
        EventBus.getDefault().post(regularizationRequest)
    }

    fun openVehicleSelection() {
        vehicleSheet?.show()
    }

    fun selectVehicleId(id: Long?) {
        // An id with no stored vehicle leaves everything as it was, including the list on screen.
        val chosen = VehicleRepository.findVehicleByField(id, "id") ?: return
        selectionError.value = null
        vehicle = chosen
        selectedVehicle.value = chosen
        // Clearing the old result before the new lookup keeps the previous vehicle's notices from
        // showing under the new vehicle.
        regularization.value = null
        updateState(true)
    }

    fun cancelVehicleSelection() {
        // Resets the shown vehicle to the one the current list belongs to.
        selectedVehicle.value = vehicle
    }

    fun onLeave() {
        animateSlideFromLeft()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onLeave()
    }

    @Subscribe(sticky = true)
    fun onEvent(event: RegularizationEvent) {
        // Because the subscription is sticky, a reply posted while this activity was not
        // subscribed still arrives on registration. The identity check ignores replies to
        // superseded requests.
        if (event.request !== regularizationRequest) return
        // Removing the event stops the same reply from being delivered again to a later sticky
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event)
        loading.value = false
        regularization.value = event.regularization
    }

    @Subscribe
    fun onEvent(event: RegularizationFailure) {
        if (event.request !== regularizationRequest) return
        loading.value = false
        // The spinner stops before the error shows, so the screen falls back to the previous list
        // or to the no-results screen if the result was cleared.
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    /** A paid notice (235), or a Pix or bank slip order that was settled, refreshes the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child activity returning RESULT_OK gets here, whatever its requestCode. The OK is
        // passed on to this activity's own caller as well as triggering a new lookup.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            updateState(true)
        }
    }

    companion object {
        @JvmField
        val defaultCode = 0

        @JvmStatic
        @Composable
        fun scaffoldContent(activity: RegularizeActivity) {
            // A Scaffold with the toolbar, the main content padded by the bars, and an empty
            // bottom bar.
            Scaffold(
                topBar = { headerContent(activity) },
                content = { paddingValues -> scaffoldContent(activity, paddingValues) },
                bottomBar = { footerContent(activity) },
            )
        }

        @JvmStatic
        @Composable
        fun scaffoldContent(activity: RegularizeActivity, paddingValues: PaddingValues) {
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                mainContent(activity)
            }
        }

        @JvmStatic
        @Composable
        fun headerContent(activity: RegularizeActivity) {
            ToolBar(
                title = activity.getString(R.string.regularize_navigation_title),
                onBackClick = { activity.finish(); activity.onLeave() },
            )
        }

        @JvmStatic
        @Composable
        fun mainContent(activity: RegularizeActivity) {
            // Reading the state values here makes Compose recompose this function when loading or
            // the lookup result changes.
            val items = activity.regularization.value?.regularizations
            // loading takes precedence over any stale list, so a refresh always shows the spinner
            // rather than old notices.
            if (activity.loading.value) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (items.isNullOrEmpty()) {
                RegularizeNoResultsScreen(
                    vehicle = activity.selectedVehicle.value,
                    onVehicleClick = { activity.openVehicleSelection() },
                    onCtaClick = { activity.finish(); activity.onLeave() },
                )
            } else {
                // A new RegularizeCallback is built on every recomposition. It receives the action
                // type and the item that the list reports.
                val actions = RegularizeCallback(activity, 3)
                RegularizeScreen(
                    regularization = activity.regularization.value,
                    vehicle = activity.selectedVehicle.value,
                    onVehicleClick = { activity.openVehicleSelection() },
                    onItemAction = { type, item -> actions.invoke(type, item) },
                )
            }
        }

        /** The notices screen has no bottom bar; each notice carries its own actions. */
        @JvmStatic
        @Composable
        fun footerContent(activity: RegularizeActivity) {
        }
    }
}
