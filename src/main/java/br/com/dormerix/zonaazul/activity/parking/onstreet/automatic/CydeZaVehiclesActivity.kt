/*
 * Lists the user's vehicles for automatic on-street parking and runs a bottom-sheet flow to pick a
 * payment method and confirm the activation. onCreate reads the starting vehicle and edit flag
 * from the intent, renders the view model's state with Compose, and collects view-model events
 * that decide which sheet opens. The sheet's kind and visibility are Compose mutable state fields,
 * changed both by that event collector and by the sheets' own callbacks. A payment method returned
 * under request code 235 becomes a ContractRequest of the selected vehicle ids, passed to
 * addActivation. The confirmation sheet's confirm action ends the activity with RESULT_OK.
 */
package br.com.dormerix.zonaazul.activity.parking.onstreet.automatic

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.PaymentActivity
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.cache.VehicleRepository
import app.intercom.IntercomHelper
import app.theme.AppTheme
import app.factory.ViewModelFactory
import app.analytics.AnalyticsTracker
import app.ui.flow.PaymentFlowStep
import app.ui.flow.AutoVehiclesResultHandler
import activation.CydeZaStatusViewModel
import cydeza.ui.CydeZaDeleteState
import cydeza.ui.CydeZaConfirmationBottomSheet
import cydeza.ui.CydeZaDeleteBottomSheet
import cydeza.ui.SelectPaymentMethodBottomSheet
import cydeza.ui.CydeZaVehiclesScreen
import io.realm.Realm
import java.util.ArrayList
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import br.com.jalravo.ftz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cache.ContentState
import app.cache.LoadingState
class CydeZaVehiclesActivity: PaymentActivity() {


    /**
     * Compose reads this view model through its state flow, and the coroutine at the end of
     * onCreate reads it through its event flow.
     */
    val viewModel: CydeZaStatusViewModel by viewModels { ViewModelFactory(this, 7) }

    /**
     * Filled from the intent first, then from VehicleRepository if the intent has none, and later
     * replaced by vehicleLauncher results.
     */
    private val selectedVehicle = mutableStateOf<Vehicle?>(null)

    /**
     * Picks the toolbar title and the screen's isEditing flag, and is false when the intent lacks
     * the "isEdit" extra.
     */
    private val isEdit = mutableStateOf(false)

    /**
     * Only the event collector sets this to true; the sheet's dismiss callback and the CAN_SELECT
     * cancel action set it back to false.
     */
    val showBottomSheet = mutableStateOf(false)


    /**
     * Assigned during composition, so any read before setContent first composes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Assigned during composition, like coroutineScope; skipPartiallyExpanded makes the sheet open
     * fully expanded.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    lateinit var sheetState: SheetState

    /**
     * Recomputed on every composition from whether the view-model state is a LoadingState.
     */
    private val loading = mutableStateOf(false)

    /**
     * Chooses the sheet's content; null renders an empty sheet.
     */
    private val bottomSheetType = mutableStateOf<PaymentFlowStep?>(null)

    /**
     * Null when the intent has no "confirmBuySheet" extra.
     */
    val confirmBuySheet = mutableStateOf<CydeZaSheet?>(null)

    // A card created from the payment sheet is stored in Realm, where the sheet reads its list from.
    val createPaymentMethodLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The result code is not checked, so only the REQUEST_CODE extra decides; any other value, or
     * no result data, leaves the selection unchanged.
     */
    private val vehicleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            // 205: a vehicle was picked on the vehicle selection screen
            if (activityResult.data?.getIntExtra("REQUEST_CODE", -1) == 205){
                // If REQUEST_CODE is 205 but VEHICLE_EXTRA is missing, this clears the selection
                // to null.
                selectedVehicle.value = activityResult.data?.getParcelableExtraCompat<Vehicle>("VEHICLE_EXTRA")
            }
        }


    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        confirmBuySheet.value = intent.getParcelableExtraCompat("confirmBuySheet")
        isEdit.value = intent.getBooleanExtra("isEdit", false)
        val autoActivationId = intent.getLongExtra("autoActivationId", -1)

        // An intent vehicle takes precedence; the repository's selected vehicle is only a
        // fallback.
        selectedVehicle.value = intent.getParcelableExtraCompat<Vehicle>("VEHICLE_EXTRA")


        if (selectedVehicle.value == null){
            selectedVehicle.value = VehicleRepository.getSelectedVehicle(this)
        }


        // The !! throws if no screen name comes back; logTag is tracked again in onResume and
        // overwritten when the confirmation sheet shows.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_activation_auto_vehicles, this)!!

        // currentUser must be set before the Intercom update that follows, so it is loaded from
        // the repository when the activity has none.
        if (currentUser == null)
            currentUser = VehicleRepository.getUser()

        IntercomHelper.updateUser("PUBLIC_PARKING", currentUser)

        setContent {

            val state = viewModel.state.collectAsState()
            coroutineScope = rememberCoroutineScope()
            val isDarkTheme = isSystemInDarkTheme()
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = stringResource(if (isEdit.value) R.string.zul_edit_vehicle else R.string.zul_public_parking_auto),
                            onBackClick = this::finish,
                            iconEnd = "HELP",
                            onEndClick = { openHelpCenter("PUBLIC_PARKING", null) },

                            )
                    },
                    containerColor = AppTheme.colors.background,
                    contentWindowInsets = WindowInsets.displayCutout
                ) { paddingValues ->

                    if (state.value.state is ContentState) {
                        // Queried again on every recomposition while the state is ContentState.
                        val vehicles = VehicleRepository.getAllVehicles(null)
                        // "vehicles_cancel" closes the activity directly; every other event goes
                        // to viewModel.onEvent.
                        CydeZaVehiclesScreen(
                            modifier = Modifier.padding(paddingValues),
                            vehicles = state.value.vehicles,
                            isEditing = isEdit.value,
                            vehicleList = vehicles as List<Vehicle>?,
                            action = { event, selector ->
                                if (event == "vehicles_cancel") finish() else viewModel.onEvent(event = event, selector = selector)

                            },
                        )
                    }



                    if (showBottomSheet.value) {

                        // Sheet gestures are off, and tapping outside or pressing back dismisses
                        // it only in light theme; in dark theme an outside tap leaves it open. Any
                        // dismissal resets both the sheet kind and the visibility flag.
                        ModalBottomSheet(
                            onDismissRequest = {
                                bottomSheetType.value = null
                                showBottomSheet.value = false
                            },
                            dragHandle = null,
                            sheetState = sheetState,
                            sheetGesturesEnabled = false,
                            shape = RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp
                            ),
                            containerColor = Color.Transparent,
                            properties = ModalBottomSheetProperties(
                                shouldDismissOnClickOutside = !isDarkTheme,
                                shouldDismissOnBackPress = !isDarkTheme
                            ),
                        ) {
                            when (bottomSheetType.value){
                                null ->{

                                }

                                PaymentFlowStep.PAYMENT_METHOD ->{
                                    // Credit methods are sorted by "order" and copied out of Realm
                                    // before the instance closes, so the list stays usable after
                                    // close.
                                    val realm = Realm.getDefaultInstance()
                                    val paymentMethod = realm.where(PaymentMethod::class.java)
                                        .equalTo("type","CREDIT")
                                        .findAll()?.let {
                                            realm.copyFromRealm(it.sort("order"))
                                        }
                                    realm.close()

                                    // A new AutoVehiclesResultHandler bound to this activity is
                                    // built for each event the sheet sends.
                                    SelectPaymentMethodBottomSheet(
                                        bank = paymentMethod,
                                        function = { event, method -> AutoVehiclesResultHandler(this@CydeZaVehiclesActivity, 1).invoke(event, method) }
                                    )

                                }

                                PaymentFlowStep.CAN_SELECT ->{
                                    // A warning sheet built from the state's canSelectDisclaimer;
                                    // only "cancel" closes it, while "confirm" and any other
                                    // string leave it open.
                                    CydeZaDeleteBottomSheet(
                                        data = state.value.vehicles?.canSelectDisclaimer,
                                        state = CydeZaDeleteState.WARNING,
                                        function = {
                                            when (it){
                                                "cancel" ->{
                                                    showBottomSheet.value = false
                                                    bottomSheetType.value = null
                                                }

                                                "confirm" ->{
                                                    // Nothing more to do here in this version (another version's tracking call
                                                    // is in CydeZaVehiclesActivityOtherVersion.kt).

                                                }
                                                else ->{

                                                }
                                            }
                                        }
                                    )

                                }

                                PaymentFlowStep.CONFIRMATION ->{

                                    // "confirm" reports RESULT_OK to the caller and closes; every
                                    // other string is ignored.
                                    CydeZaConfirmationBottomSheet(
                                        data = state.value.confirmSheet,
                                        function = {
                                            when (it) {
                                                "confirm" -> {
                                                    setResult(Activity.RESULT_OK)
                                                    finish()
                                                }

                                                else -> {}

                                            }
                                        }
                                    )

                                    // This runs inside composition, so every recomposition of this
                                    // branch reassigns logTag and tracks the success screen again;
                                    // a later onResume also tracks this success name.
                                    logTag = AnalyticsTracker.getScreenName(null, R.string.screen_activation_auto_success,
                                        this@CydeZaVehiclesActivity)!!
                                    AnalyticsTracker.getInstance(this@CydeZaVehiclesActivity)
                                        .trackScreen(this@CydeZaVehiclesActivity, logTag)
                                }
                            }
                        }
                    }

                    // LoadingViewCompose gets the same state object each time, so it sees this
                    // update.
                    loading.value = state.value.state is LoadingState
                    LoadingViewCompose(loading)
                }
            }
        }

        // Events other than these three are ignored. Inside each also, showBottomSheet becomes
        // true before the sheet kind is assigned, and both are Compose state, so the next
        // composition sees both together.
        lifecycleScope.launch {
            viewModel.event.collect {
                when (it){
                    PaymentFlowStep.PAYMENT_METHOD ->{
                        bottomSheetType.value = PaymentFlowStep.PAYMENT_METHOD.also { showBottomSheet.value = true }
                    }

                    PaymentFlowStep.CAN_SELECT ->{
                        bottomSheetType.value = PaymentFlowStep.CAN_SELECT.also { showBottomSheet.value = true }
                    }

                    PaymentFlowStep.CONFIRMATION ->{
                        bottomSheetType.value = PaymentFlowStep.CONFIRMATION.also { showBottomSheet.value = true }
                    }
                }
            }

        }

        // Back always finishes without setting a result, the same as the toolbar's back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })



        // Started after the UI and the event collector are in place.
        viewModel.viewModelScope.launch { viewModel.load() }
    }

    /**
     * Only request 235 with RESULT_OK is handled here; everything else goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // 235: a payment method was chosen for the new contract
        if (requestCode == 235 && resultCode == Activity.RESULT_OK) {
            // Keeps the ids of vehicles marked selected and drops null ids. For example, vehicles
            // with ids 4, 9 and null, where the first and third are selected, give [4]. If the
            // state has no vehicles, the list is null.
            val selectedVehicles = viewModel.state.value.vehicles?.vehicles?.filter {
                it.selected
            }?.mapNotNull { it.id }?.let { ArrayList(it) }
            // A missing extra leaves paymentMethod null, so the request is sent with a null
            // payment id.
            val paymentMethod = data?.getParcelableExtraCompat<PaymentMethod>("paymentMethod")
            val contractRequest =
                ContractRequest(paymentMethod?.id,
                    vehicleIds = selectedVehicles)
            // The return skips the superclass handling for this request.
            viewModel.viewModelScope.launch { viewModel.addActivation(body = contractRequest) }
            Log.i("VEHICLE>", "SUBMIT body: $contractRequest\n" +
                    "paymentMethodId: ${paymentMethod?.id}, vehicleIds:$selectedVehicles")
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Tracks on every resume under whatever logTag holds at that moment.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}

/** Reads a parcelable extra, with the typed call from API 33 on. */
private inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, T::class.java) else @Suppress("DEPRECATION") getParcelableExtra(key)
