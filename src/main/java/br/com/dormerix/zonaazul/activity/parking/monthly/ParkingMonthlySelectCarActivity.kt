/*
 * Lets the user pick which vehicles go on a monthly parking plan. onCreate reads the plan, billing
 * and vehicle extras from the launching intent and loads all known vehicles. It then composes a
 * screen with a toolbar showing the selection count, a vehicle list backed by SelectCarViewModel,
 * a bottom sheet for pending issues and a loading overlay. EventBus handlers react only to events
 * whose request equals requestTag, and each first clears the loading overlay. A billing-ok event
 * forwards the current selection to ParkingMonthlyBillingDayActivity, either as this screen's
 * result in edit mode or as a newly started screen.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewmodel.compose.viewModel
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle as FTZVehicle
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.BottomSheetInfo
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import callbacks.ActivityResultHandler
import app.dispatch2.BackPressCallback
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import parking.monthly.ui.HasPendingIssuesBottomSheet
import parking.monthly.ui.ParkingMonthlySelectCar
import parking.monthly.ui.SelectCarActionHandler
import app.events.BillingAlreadyOkEvent
import app.events.BillingFirstHolder
import app.events.BottomSheetEvent
import app.events.BillingFirstFailure as RequestErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.loadingColor as LoadingColor
import app.util2.ValidationUtils
import eb.SelectCarViewModel

class ParkingMonthlySelectCarActivity : BaseActivity() {
    var monthlyPlans: MonthlyParkingPlans? = null
    /**
     * Stays -1, not null, when the MAX_VEHICLES extra is absent, so the toolbar then shows "-1".
     */
    var maxVehicles: Int? = null
    var planId = -1
    /**
     * Selection handed in by the caller; createContent matches it against the view model's
     * vehicles by id.
     */
    var selectedVehicles: ArrayList<FTZVehicle>? = null
    var blockedVehicles: ArrayList<FTZVehicle>? = null
    var vehicleType: String? = null
    var municipalTaxNumber: String? = null
    var address: Address? = null
    var isMigrateFlow = false
    var trackingMigration: Boolean? = false
    var isEditMode = false
    /**
     * Compared against each event's request; events for any other request are dropped.
     */
    var requestTag: BillingFirstHolder? = null
    var billingDay = -1
    /**
     * Assigned during the first composition, so handlers that read it need setContent to have
     * composed first.
     */
    lateinit var selectCarViewModel: SelectCarViewModel

    @OptIn(
        ExperimentalMaterialApi::class,
        ExperimentalAnimationApi::class,
        ExperimentalFoundationApi::class
    )
    /**
     * Like scope below, set only inside composition; a BottomSheetEvent handled before the first
     * composition would hit an uninitialized property.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState

    @OptIn(ExperimentalMaterialApi::class)
    lateinit var scope: CoroutineScope

    /**
     * Composable state: writing bottomSheetInfo, loadingState or vehicles recomposes the parts of
     * the screen that read them.
     */
    val bottomSheetInfo = mutableStateOf<BottomSheetInfo?>(null)
    val loadingState = mutableStateOf(false)
    val vehicles = mutableStateOf<List<FTZVehicle>?>(null)

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 12))

    override fun onBeforeSocialConnect() {
        // Shows the overlay drawn by LoadingViewCompose; hideLoading clears it, and every event
        // handler calls it first.
        loadingState.value = true
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    private fun createContent() {
        selectCarViewModel = viewModel<SelectCarViewModel>()
        modalBottomSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )
        scope = rememberCoroutineScope()
        // Collected as state so the toolbar count recomposes whenever the view model's selection
        // changes.
        val state = selectCarViewModel.selectedVehicles.collectAsState()
        // Keyed on the field, so it runs once unless selectedVehicles is reassigned. It swaps the
        // incoming vehicles for the view model's own instances with the same id and drops any
        // without a match: incoming ids [3, 7] with only 3 present gives [3]. A null selection
        // gives an empty list.
        LaunchedEffect(selectedVehicles) {
            val vehicles =
                selectedVehicles?.mapNotNull { selectedVehicle ->
                    selectCarViewModel.state.value.firstOrNull { vehicle ->
                        vehicle.id == selectedVehicle.id
                    }
                } ?: emptyList()
            selectCarViewModel.setSelectedVehicles(vehicles)
        }
        AppTheme {
            createScreenContent(state)
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    private fun createScreenContent(state: State<List<FTZVehicle>>) {
        Box(modifier = Modifier.fillMaxSize()) {
            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                topBarContent = {
                    createToolbar(state)
                },
                sheetContent = {
                    createPendingBottomSheet()
                },
                scaffoldContent = {
                    createVehicleList(it)
                },
            )
            // Box draws later children on top, so the overlay covers both the scaffold and the
            // bottom sheet.
            LoadingViewCompose(loadingState, LoadingColor)
        }
    }

    @Composable
    private fun createToolbar(state: State<List<FTZVehicle>>) {
        // With 2 vehicles selected and maxVehicles 3 this reads "Selecionar veículos (2 de 3)".
        val title = "Selecionar veículos (${state.value.size} de $maxVehicles)"

        ToolBar(
            title = title,
            onBackClick = SelectCarActionHandler(this, 3),
        )
    }

    @Composable
    private fun createPendingBottomSheet() {
        HasPendingIssuesBottomSheet(
            title = bottomSheetInfo.value?.title ?: "Atenção: pagamento pendente",
            body =
                bottomSheetInfo.value?.subtitle ?: "Você tem um pagamento em aberto. " +
                    "Regularize-o para poder contratar um novo plano.",
            callbackActionButton = SelectCarActionHandler(this, 0),
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun createVehicleList(values: PaddingValues) {
        ParkingMonthlySelectCar(
            vehicles.value,
            selectCarViewModel,
            maxVehicles,
            blockedVehicles,
            vehicleType,
            SelectCarActionHandler(this, 1),
            SelectCarActionHandler(this, 2),
        )
    }

    @OptIn(
        ExperimentalMaterialApi::class,
        ExperimentalAnimationApi::class,
        ExperimentalFoundationApi::class,
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getIntExtra("GARAGE_ID", -1)
        monthlyPlans =
            intent.getParcelableExtra(
                "MONTHLY_PARK",
            )
        planId = intent.getIntExtra("PLAN_ID", -1)
        val billingOk =
            intent.getParcelableExtra<BillingAlreadyOk?>(
                "BILLING_OK",
            )
        // A null selection is allowed; createContent then starts with an empty one.
        selectedVehicles = intent.getParcelableArrayListExtra("SELECTED_VEHICLES")
        billingDay = intent.getIntExtra("BILLING_DAY", -1)
        address = intent.getParcelableExtra("ADDRESS")
        this.isMigrateFlow = intent.getBooleanExtra("IS_MIGRATE_FLOW", false)
        this.trackingMigration =
            intent.getBooleanExtra(
                "TRACKING_MIGRATION",
                false,
            )
        this.isEditMode = intent.getBooleanExtra("EDIT_MODE", false)
        this.maxVehicles = intent.getIntExtra("MAX_VEHICLES", -1)
        this.blockedVehicles =
            intent.getParcelableArrayListExtra("BLOCKED_VEHICLES")
        this.vehicleType = intent.getStringExtra("VEHICLE_TYPE")
        this.municipalTaxNumber = intent.getStringExtra("MUNICIPAL_TAX_NUMBER")
        // Only the migration flow reports this screen to analytics
        logTag =
            if (isMigrateFlow || trackingMigration == true) {
                AnalyticsTracker.getScreenName(
                    null,
                    R.string.screen_estapar_parking_monthly_migration_select_vehicle,
                    this,
                )
            } else {
                null
            }
        // Loads every stored vehicle once at creation; the list does not refresh while the screen
        // is open.
        vehicles.value = VehicleRepository.getAllVehicles(null) as List<FTZVehicle>?

        setContent {
            createContent()
        }
        // Tied to this activity's lifecycle, so the dispatcher removes the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 15))
    }

    @Subscribe
    fun onEvent(event: BillingAlreadyOkEvent) {
        if (event.request != requestTag) return
        hideLoading()
        val billingOk = event.status
        val intent =
            Intent(
                this,
                ParkingMonthlyBillingDayActivity::class.java,
            ).apply {
                putExtra("MONTHLY_PARK", monthlyPlans)
                putExtra("PLAN_ID", planId)
                putExtra("BILLING_OK", billingOk)
                // Taken from the view model at event time, so it reflects the user's edits rather
                // than the incoming SELECTED_VEHICLES; it is copied into an ArrayList because the
                // extra requires that type.
                val vehicles = selectCarViewModel.selectedVehicles.value
                putParcelableArrayListExtra(
                    "SELECTED_VEHICLES",
                    ArrayList(vehicles),
                )
                // These extras are passed through unchanged from onCreate.
                putExtra("BILLING_DAY", billingDay)
                putExtra("ADDRESS", address)
                putExtra("IS_MIGRATE_FLOW", isMigrateFlow)
                putExtra("TRACKING_MIGRATION", trackingMigration)
                putExtra("MUNICIPAL_TAX_NUMBER", municipalTaxNumber)
            }
        // In edit mode the caller gets the built intent back as the result instead of a new screen
        // being pushed, and the slide animation runs in the opposite direction.
        if (isEditMode) {
            setResult(RESULT_OK, intent)
            finish()
            animateSlideFromLeft()
        } else {
            startActivity(intent)
            animateSlideFromRight()
        }
    }

    override fun onResume() {
        super.onResume()
        // logTag is null outside the migration flow and is tracked as such.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: BottomSheetEvent) {
        if (event.request != requestTag) return
        hideLoading()
        // Set before showing so the sheet opens with the event's title and subtitle rather than
        // the fallback text.
        bottomSheetInfo.value = event.info
        // show() suspends while the sheet animates, so it runs in the composition's coroutine
        // scope. With skipHalfExpanded set it opens fully expanded.
        scope.launch { modalBottomSheetState.show() }
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        val tag = event.request
        if (tag != requestTag) return
        // Clears the overlay before showing the error so the error is not hidden behind it.
        hideLoading()
        // logTag is passed so the error is reported under the same screen name, or none
        // outside the migration flow.
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
