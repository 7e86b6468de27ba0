package br.com.dormerix.zonaazul.activity.parking.onstreet.automatic

import activation.CydeZaStatusViewModel
import activation.ViewState
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.dispatch.DialogFactory
import app.ui.flow.PaymentFlowStep as PaymentStep
import app.intercom.IntercomHelper
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.components.ConfirmationDialog as MessageBar
import app.compose.util.ComposeHelpers.setExtrasLoader
import app.cache.LoadingState as Loading
import cydeza.ui.CydeZaScreen
import cydeza.ui.CydeZaFaqScreen
import cydeza.ui.SelectPaymentMethodBottomSheet
import app.theme.AppTheme
import app.factory.ViewModelFactory

@OptIn(ExperimentalMaterial3Api::class)
class CydeZaFaqActivity : BaseActivity() {

    val viewModel: CydeZaStatusViewModel by viewModels { ViewModelFactory(this, 5) }
    lateinit var scope: CoroutineScope
    private val vehicle = mutableStateOf<Vehicle?>(null)
    private val loading = mutableStateOf(false)
    val showBottomSheet = mutableStateOf(false)
    val paymentStep = mutableStateOf<PaymentStep?>(null)
    lateinit var sheetState: SheetState
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun screenContent() {
        val state = viewModel.state.collectAsState()
        scope = rememberCoroutineScope()
        val isDarkTheme = isSystemInDarkTheme()
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        AppTheme {
            scaffoldContent(state = state, isDarkTheme = isDarkTheme)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun scaffoldContent(state: State<ViewState>, isDarkTheme: Boolean) {
        val background = AppTheme.colors.background

        Scaffold(
            contentWindowInsets = WindowInsets.displayCutout,
            topBar = {
                toolbarContent()
            },
            containerColor = background,
            content = { innerPadding ->
                bodyContent(state = state, innerPadding = innerPadding, isDarkTheme = isDarkTheme)
            }
        )
    }

    @Composable
    private fun bodyContent(state: State<ViewState>, innerPadding: PaddingValues, isDarkTheme: Boolean) {
        // The auto-activation screen takes precedence over the landing FAQ when the dashboard
        // carries both; with neither, only the sheet and loader render.
        if (state.value.dashboard?.autoActivation != null) {
            // The analytics screen name follows whichever screen is shown; onResume reports the
            // latest value.
            logTag = AnalyticsTracker.getScreenName(
                null,
                R.string.screen_activation_auto,
                this
            )!!
            CydeZaScreen(
                Modifier.padding(innerPadding), state.value.dashboard?.autoActivation
            ) {
                viewModel.onAction(it)
            }
        } else if (state.value.dashboard?.landing != null) {
            logTag = AnalyticsTracker.getScreenName(
                null,
                R.string.screen_activation_auto_details,
                this
            )!!
            CydeZaFaqScreen(
                state.value.dashboard?.landing,
                Modifier.padding(innerPadding)
            ) { action ->
                viewModel.onAction(action)
            }
        }

        if (showBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { showBottomSheet.value = false },
                sheetState = sheetState,
                containerColor = Color.Transparent,
                shape = RoundedCornerShape(
                    topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp
                ),
                properties = ModalBottomSheetProperties(
                    !isDarkTheme,
                    !isDarkTheme
                )
            ) {
                paymentSheetContent(state)
            }
        }
        // Writing state during composition keeps the loader in step with the view model, alongside
        // the collector in onCreate.
        loading.value = state.value.state is Loading
        LoadingViewCompose(loading)
    }

    @Composable
    private fun paymentSheetContent(state: State<ViewState>) {
        when (paymentStep.value) {
            PaymentStep.PAYMENT_METHOD -> {
                // The Realm instance is closed right after reading, so the results are copied out
                // first; live Realm objects would be invalid once closed.
                val realm = Realm.getDefaultInstance()
                val paymentMethods = realm
                    .where(PaymentMethod::class.java)
                    .equalTo("type", "CREDIT")
                    .findAll()

                val methods = paymentMethods?.let { realm.copyFromRealm(it.sort("order")) }
                realm.close()

                SelectPaymentMethodBottomSheet(methods) { method, _ ->
                    viewModel.onAction(
                        CydeZaUi.Action.CardSelected(
                            card = method,
                            vehicleId = vehicle.value?.id
                                ?: VehicleRepository.getSelectedVehicle(this)?.id,
                            carCode = vehicle.value?.carCode
                                ?: VehicleRepository.getSelectedVehicle(this)?.carCode,
                            zalreLorCode = vehicle.value?.tagCode
                                ?: VehicleRepository.getSelectedVehicle(this)?.tagCode
                        )
                    )
                }
            }
            else -> {}
        }

    }

    @Composable
    private fun toolbarContent() {
        ToolBar(
            title = stringResource(id = R.string.zul_public_parking_auto),
            onBackClick = {
                finish()
            },
            iconEnd = "HELP",
            onEndClick = {
                openHelpCenter("PUBLIC_PARKING", null)
            }
        )
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A missing data intent or a missing "REQUEST_CODE" extra yields null or -1, which match
        // no branch, so the result is ignored.
        val requestCode = result.data?.getIntExtra("REQUEST_CODE", -1)
        when (requestCode) {
            // 504 only selects the payment-method step and opens the sheet; the sheet content is
            // chosen from paymentStep, so the step must be set before the sheet is shown.
            504 -> {
                paymentStep.value = PaymentStep.PAYMENT_METHOD
                // Uses the scope captured during composition, so a result arriving before
                // setContent has composed would hit an uninitialized lateinit.
                scope.launch {
                    showBottomSheet.value = true
                }
            }
            // 503 is the code this activity itself puts in its own success result, so a nested
            // instance that finished with a success is shown here as a message before the
            // dashboard reloads.
            503 -> {
                val sheet = result.data?.let {
                    // The class loader must be set before reading the parcelable, or unparcelling
                    // CydeZaSheet can fail to find the class.
                    it.setExtrasClassLoader(CydeZaSheet::class.java.classLoader)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra(
                            "message",
                            CydeZaSheet::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra<CydeZaSheet>("message")
                    }
                }
                MessageBar.show(
                    DialogFactory.from(this, null),
                    sheet?.title,
                    sheet?.description,
                    100L,
                    "SUCCESS"
                )
                viewModel.refresh()
            }
            // 501 and 502 come back from TollFaqActivity, launched for toll details and selected
            // activation respectively.
            502, 501 -> {
                val isActivated =
                    result.data?.getBooleanExtra("refreshDashboard", false) ?: false
                if (isActivated) {
                    viewModel.refresh()
                }
                // A result code of 5 closes this screen as well, so the toll screen can dismiss
                // the whole flow in one step.
                if (result.resultCode == 5) {
                    finish()
                    applyCloseTransition()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The class loader is set before reading the vehicle extra so the parcelable can be
        // rebuilt.
        setExtrasLoader(intent, Vehicle::class.java)
        vehicle.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("VEHICLE_EXTRA")
        }

        // Without an extra, the current vehicle from the repository is used; it may still be null.
        if (vehicle.value == null) {
            vehicle.value = VehicleRepository.getSelectedVehicle(this)
        }

        logTag = AnalyticsTracker.getScreenName(
            null,
            R.string.screen_activation_auto,
            this
        )!!

        // Intercom gets the cached user when the base activity has none.
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.setContext("PUBLIC_PARKING", currentUser)

        setContent {
            screenContent()
        }

        // This collector drives one-shot effects: results, messages and navigation, separate from
        // what the Compose tree renders.
        lifecycleScope.launch {
            viewModel.state.collect {
                loading.value = it.state is Loading
                if (it.dialog != null) {
                    when (it.dialog?.type) {
                        ViewState.Dialog.Type.ACTIVATION_AUTO_SUCCESS -> {
                            // The success content is returned to the caller under code 503, the
                            // same shape this activity reads back in handleActivityResult.
                            val bundle = bundleOf(
                                "REQUEST_CODE" to 503,
                                "message" to it.dialog?.content
                            )
                            val extras =
                                Intent(this@CydeZaFaqActivity, CydeZaFaqActivity::class.java)
                            extras.putExtras(bundle)
                            setResult(RESULT_OK, extras)
                            finish()
                        }

                        ViewState.Dialog.Type.FORM_FAILURE -> {
                            MessageBar.show(
                                DialogFactory.from(this@CydeZaFaqActivity, null),
                                it.dialog?.content?.title,
                                it.dialog?.content?.description,
                                100L,
                                "ERROR"
                            )
                            // After a form failure the dashboard is reloaded so the screen shows
                            // current data.
                            viewModel.refresh()
                        }
                        else -> {}
                    }
                }

                if (it.error != null) {
                    MessageBar.show(
                        DialogFactory.from(this@CydeZaFaqActivity, null),
                        it.error?.content?.title,
                        it.error?.content?.description,
                        100L,
                        "FAILURE"
                    )
                }

                // Any state emission that stays in one of these two states launches the toll
                // screen again, so the view model is expected to leave them after emitting.
                if (it.state == ViewState.State.ON_SELECTED_ACTIVATION ||
                    it.state == ViewState.State.ON_TOLL_DETAILS
                ) {
                    val codeRequest = if (it.state == ViewState.State.ON_TOLL_DETAILS) {
                        501
                    } else {
                        502
                    }
                    val extras = Intent(
                        this@CydeZaFaqActivity,
                        TollFaqActivity::class.java
                    )
                    val cydeZaList = it.dashboard?.autoActivations
                    // Picks the first activation whose toll matches the selected toll; if none
                    // match, or either id is null on only one side, the extra is null.
                    val cydeZaSelected = cydeZaList?.firstOrNull { activation ->
                        activation?.tollId == it.dashboard?.tollSelected?.tollId
                    }
                    val bundle = bundleOf(
                        "REQUEST_CODE" to codeRequest,
                        "carCode" to vehicle.value?.carCode,
                        "tagCode" to vehicle.value?.tagCode,
                        "maximumValue" to vehicle.value?.globalMaxAmount,
                        "amountLastSelected" to vehicle.value?.recentPurchase(),
                        "vehicleId" to it.vehicle?.id,
                        "tollId" to it.tollIdSelected,
                        "tollSelected" to it.dashboard?.tollTags,
                        "tollAutoDetail" to cydeZaSelected
                    )
                    extras.putExtras(bundle)
                    resultLauncher.launch(extras)
                }
            }
        }

        // Back simply finishes, without a result, so the caller sees a cancel.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Initial load starts after the collector is attached, so its emissions are observed.
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
