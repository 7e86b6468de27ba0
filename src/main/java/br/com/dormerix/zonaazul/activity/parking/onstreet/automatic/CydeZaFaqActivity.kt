/*
 * Hosts the automatic on-street parking activation flow in Compose. onCreate reads the vehicle and
 * user, sets the content and asks the view model to refresh. The collected view-model state then
 * decides whether the activation screen or the landing FAQ screen is drawn. A modal payment sheet
 * shows while showBottomSheet is true, with content chosen by paymentStep: picking a card submits
 * a contract, and adding one launches card creation through resultLauncher. Every launched screen
 * reports back through handleActivityResult, which routes on a REQUEST_CODE extra. The scope and
 * sheetState fields are assigned while screenContent composes, so callbacks using them must not
 * run before setContent has composed.
 */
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
import app.ui.flow.PaymentFlowStep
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
import app.ui.flow.SheetToggleJob
import activation.SubmitContractLambda
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import app.ui.flow.FaqEventHandler

@OptIn(ExperimentalMaterial3Api::class)
class CydeZaFaqActivity : BaseActivity() {

    /**
     * Created lazily on first access through the factory; its state flow drives both the Compose
     * tree and the loading collector started in onCreate.
     */
    val viewModel: CydeZaStatusViewModel by viewModels { ViewModelFactory(this, 5) }
    /**
     * Reassigned from rememberCoroutineScope on each composition of screenContent; reading it
     * before the first composition throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope
    /**
     * Filled in onCreate from the VEHICLE_EXTRA parcelable, falling back to the repository's
     * selected vehicle when the extra is absent.
     */
    private val vehicle = mutableStateOf<Vehicle?>(null)
    /**
     * True while the view model's state is a Loading value; it is passed to LoadingViewCompose to
     * show the overlay.
     */
    private val loading = mutableStateOf(false)
    /**
     * Compose-observed flag: true adds the ModalBottomSheet to bodyContent, and dismissing the
     * sheet sets it back to false.
     */
    val showBottomSheet = mutableStateOf(false)
    /**
     * Only PAYMENT_METHOD draws anything in the sheet, so null or any other step leaves it empty.
     */
    val paymentStep = mutableStateOf<PaymentFlowStep?>(null)
    lateinit var sheetState: SheetState
    /**
     * Registered as a field initializer so it exists before the activity starts, as the activity
     * result API requires; every result is routed to handleActivityResult.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun screenContent() {
        // collectAsState recomposes each time the view model emits, handing the new ViewState down
        // to scaffoldContent and bodyContent.
        val state = viewModel.state.collectAsState()
        scope = rememberCoroutineScope()
        val isDarkTheme = isSystemInDarkTheme()
        // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a
        // half-expanded position.
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        AppTheme {
            scaffoldContent(state = state, isDarkTheme = isDarkTheme)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun scaffoldContent(state: State<ViewState>, isDarkTheme: Boolean) {
        val background = AppTheme.colors.background

        // Content insets cover only the display cutout; the innerPadding this yields is applied to
        // whichever screen bodyContent draws.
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
        // autoActivation wins: with both an activation and a landing, only the activation screen
        // is drawn. With neither, no screen is drawn, but the sheet and loading overlay still are.
        if (state.value.dashboard?.autoActivation != null) {
            // The analytics screen name follows the screen actually shown; the !! throws if
            // getScreenName returns null.
            logTag = AnalyticsTracker.getScreenName(
                null,
                R.string.screen_activation_auto,
                this
            )!!
            CydeZaScreen(
                Modifier.padding(innerPadding), state.value.dashboard?.autoActivation,
                FaqEventHandler(this, state, 0)
            )
        } else if (state.value.dashboard?.landing != null) {
            logTag = AnalyticsTracker.getScreenName(
                null,
                R.string.screen_activation_auto_details,
                this
            )!!
            CydeZaFaqScreen(
                state.value.dashboard?.landing,
                Modifier.padding(innerPadding),
                FaqEventHandler(this, state, 1)
            )
        }

        if (showBottomSheet.value) {
            // Both property flags are the inverse of isDarkTheme, so they are true only in light
            // theme.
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
        // Written on every recomposition as well as by the collector in onCreate; both derive the
        // same value from the state.
        loading.value = state.value.state is Loading
        LoadingViewCompose(loading)
    }

    @Composable
    private fun paymentSheetContent(state: State<ViewState>) {
        when (paymentStep.value) {
            PaymentFlowStep.PAYMENT_METHOD -> {
                // Only CREDIT methods are queried, and the list is rebuilt on every composition of
                // this branch, so a card added meanwhile shows the next time the sheet opens.
                val realm = Realm.getDefaultInstance()
                val paymentMethods = realm
                    .where(PaymentMethod::class.java)
                    .equalTo("type", "CREDIT")
                    .findAll()

                // copyFromRealm detaches the sorted results before close, since managed Realm
                // objects cannot be read once their instance is closed.
                val methods = paymentMethods?.let { realm.copyFromRealm(it.sort("order")) }
                realm.close()

                SelectPaymentMethodBottomSheet(methods) { type, method -> onPaymentSheetAction(type, method, state) }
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

    /**
     * The payment sheet's choice: "select" makes the card the activation's payment (only with an
     * activation on the dashboard), "add" opens a new credit card; the sheet closes either way.
     */
    private fun onPaymentSheetAction(type: String?, method: PaymentMethod?, state: State<ViewState>) {
        if (type == "select") {
            // Without an activation id nothing is submitted, yet the sheet toggle below still
            // runs.
            state.value.dashboard?.autoActivation?.id?.let { contractId ->
                val body = ContractRequest(paymentMethodId = method?.id)
                // Launched in viewModelScope, so the submission is tied to the view model rather
                // than to the composition's scope.
                viewModel.viewModelScope.launch { SubmitContractLambda(0, viewModel, contractId.toLong(), body).invoke() }
            }
        } else if (type == "add") {
            // 504 travels as an extra; the launcher brings the result back to handleActivityResult.
            resultLauncher.launch(Intent(this, CreatePaymentMethodActivity::class.java).apply {
                putExtra("TYPE_EXTRA", "CREDIT")
                putExtra("REQUEST_CODE", 504)
            })
            onActivityLaunched()
        }
        // Runs for every type, including null or unrecognised ones.
        scope.launch { SheetToggleJob(this@CydeZaFaqActivity, 2).run() }
    }

    // A screen opened from the payment sheet slides in from the right.
    fun onActivityLaunched() {
        animateSlideFromRight()
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A missing data intent gives null and a missing extra gives -1; neither matches a branch,
        // so such results are ignored.
        val requestCode = result.data?.getIntExtra("REQUEST_CODE", -1)
        when (requestCode) {
            504 -> {
                // Example: finishing card creation with 504 sets PAYMENT_METHOD and reopens the
                // sheet, whose credit list is queried again from Realm.
                paymentStep.value = PaymentFlowStep.PAYMENT_METHOD
                scope.launch {
                    showBottomSheet.value = true
                }
            }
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
                // If no data or no message came back, sheet is null and the message gets a null
                // title and description.
                MessageBar.show(
                    DialogFactory.from(this, null),
                    sheet?.title,
                    sheet?.description,
                    100L,
                    "SUCCESS"
                )
                // Reloads the dashboard so the screen reflects the change the returning screen
                // reported.
                viewModel.refresh()
            }
            // 501 and 502 come back from CydeZaVehiclesActivity (the signup) and CydeZaStatusDetailActivity
            // (the plan status).
            502, 501 -> {
                // The extra defaults to false, so a result without data or without
                // refreshDashboard triggers no refresh.
                val isActivated =
                    result.data?.getBooleanExtra("refreshDashboard", false) ?: false
                if (isActivated) {
                    viewModel.refresh()
                }
                // Result code 5 also closes this screen with the close transition, whether or not
                // a refresh was requested.
                if (result.resultCode == 5) {
                    finish()
                    applyCloseTransition()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setExtrasLoader(intent, Vehicle::class.java)
        // API 33 and later use the typed getParcelableExtra; older releases fall back to the
        // deprecated untyped call.
        vehicle.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("VEHICLE_EXTRA")
        }

        if (vehicle.value == null) {
            vehicle.value = VehicleRepository.getSelectedVehicle(this)
        }

        // Starts as the activation screen name; bodyContent overwrites it once the dashboard
        // decides which screen is shown, and onResume reports whichever is current.
        logTag = AnalyticsTracker.getScreenName(
            null,
            R.string.screen_activation_auto,
            this
        )!!

        // The user is loaded from the repository only when none is set, before it is handed to the
        // help-center context.
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.setContext("PUBLIC_PARKING", currentUser)

        setContent {
            screenContent()
        }

        // Collects for the activity's lifetime, keeping the loading flag current even between
        // recompositions.
        lifecycleScope.launch {
            viewModel.state.collect {
                loading.value = it.state is Loading
            }
        }

        // Back simply finishes, without the close transition used for result code 5.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // This first refresh is what loads the dashboard that bodyContent branches on.
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a launched screen reports the current screen
        // name again.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
