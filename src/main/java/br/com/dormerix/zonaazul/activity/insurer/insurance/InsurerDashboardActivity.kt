/*
 * Hosts an insurance dashboard for the selected vehicle, drawing its Compose UI from the view
 * model's state flow and routing each sub-screen launch through one result launcher. Each launched
 * screen echoes a request code in its result intent, and `handleActivityResult` uses that code to
 * decide whether to refresh, open another screen or start a chat request. A deep-link path sets
 * one-shot flags in `onCreate`. Results can also set auto-open flags, which a state collector
 * consumes on the next emission. Chat requests are matched to EventBus events by comparing them
 * with the stored `pendingChat`.
 */
package br.com.dormerix.zonaazul.activity.insurer.insurance

import app.factory.ViewModelFactory

import app.dispatch.DialogFactory
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.jalravo.ftz.R
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.insurer.ui.InsurerDashboardView
import app.events.InsurerChatFailureEvent
import app.events.InsurerChatSuccessEvent
import app.events.StringPairEvent
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cache.VehicleRepository
import androidx.activity.result.ActivityResult as ActivityResultData
import app.cache.ContentState
import app.cache.LoadingState
import app.intercom.IntercomHelper
import app.theme.AppTheme
import app.util2.AppUtils
import app.util2.ValidationUtils
import app.form.DashboardState
import app.form.InsurerDashboardViewModel
import insurance.ui.DashboardActionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InsurerDashboardActivity : BaseActivity() {

    val viewModel: InsurerDashboardViewModel by viewModels { ViewModelFactory(this, 20) }
    /**
     * Compose-observable list of every vehicle, filled once in `onCreate`; reading
     * `modelList.value` in `ComposeDashboardContent` lets the dashboard recompose when it changes.
     */
    private val modelList = mutableStateOf<List<Vehicle>?>(null)
    private var policyUploadRequested = false
    private var currentRequested = false
    private var startRequested = false
    private lateinit var modalBottomSheetState: ModalBottomSheetState
    private lateinit var composeScope: CoroutineScope
    /**
     * One-shot flags set from results 130, 131 and 125 and cleared by the state collector in
     * `onCreate` just before it opens the matching screen.
     */
    private var autoOpenNewQuote = false
    private var autoOpenSavedInsurer = false
    /**
     * Sent with every screen-tracking call in `onResume`; it holds only `journey_version`, which
     * is empty when no version is stored.
     */
    private val journeyParams = HashMap<String, String>()
    var journeyVersion: String? = null
    /**
     * Every screen launched from here goes through this launcher, so every result, whatever its
     * request code, reaches `handleActivityResult`.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    // The launched screens hand their request code back inside the result intent.
    private fun handleActivityResult(result: ActivityResultData) {
        val resultCode = result.resultCode
        val data = result.data
        // A null result intent gives a null code and a missing extra gives -1; neither matches a
        // branch, so the result is ignored.
        val requestCode = data?.getIntExtra("REQUEST_CODE", -1)
        when (requestCode) {
            132 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // API 33+ uses the typed `getParcelableExtra` overload; older versions use the
                    // reified one.
                    val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("MODEL_EXTRA", VehicleModelValue::class.java)
                    } else {
                        data?.getParcelableExtra<VehicleModelValue>("MODEL_EXTRA")
                    }
                    viewModel.setVehicleModel(model)
                    openNewQuotation()
                }
            }
            320 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra counts as no interruption, so an OK result without it just
                    // refreshes the dashboard like a cancelled one.
                    val processInterruption = data?.getBooleanExtra("processInterruption", false) ?: false
                    if (processInterruption) {
                        // Loading stays on until a chat event whose request equals `pendingChat`
                        // arrives; both `onEvent` handlers switch back to content.
                        viewModel.updateState(LoadingState)
                        val currentState = viewModel.state.value
                        val vehicle = currentState.vehicle
                        pendingChat = StringPairEvent(
                            vehicle?.registrationPlate,
                            AppUtils.getRemoteString("insurance_chat_experiment_id")
                        )
                        EventBus.getDefault().post(pendingChat)
                    } else {
                        viewModel.launchValidation(true)
                    }
                } else {
                    viewModel.launchValidation(true)
                }
            }
            // Example: the saved screen returns OK with `autoOpenNewQuote=true`; the flag is
            // stored, the refresh makes the state flow emit, and the collector then clears the
            // flag and calls `openNewQuotation`.
            130, 131, 125 -> {
                if (resultCode == Activity.RESULT_OK) {
                    autoOpenNewQuote = data?.getBooleanExtra("autoOpenNewQuote", false) ?: false
                    autoOpenSavedInsurer = data?.getBooleanExtra("autoOpenSavedInsurer", false) ?: false
                    viewModel.launchValidation(true)
                }
            }
            321 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.launchValidation(true)
                }
            }
        }
    }

    @Composable
    private fun ComposeRoot() {
        // Both are remembered, so recompositions reassign the same instances; being `lateinit`,
        // they exist only after `setContent` has first composed.
        composeScope = rememberCoroutineScope()
        modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Each new `DashboardState` emission recomposes the toolbar and the dashboard.
        val state by viewModel.state.collectAsState()
        ScreenWithModalBottomSheet(
            state = modalBottomSheetState,
            sheetBackgroundColor = AppTheme.colors.background,
            topBarContent = { ComposeToolbar(state) },
            sheetContent = { Box(modifier = Modifier.defaultMinSize(8.dp)) }
        ) { paddingValues ->
            ComposeDashboardContent(state, paddingValues)
        }
    }

    @Composable
    private fun ComposeToolbar(
        state: DashboardState
    ) {
        // Falls back to the string resource when either the dashboard or its title is null.
        val title = state.dashboard?.title ?: stringResource(R.string.insurer_landing_title)
        ToolBar(
            title = title,
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
            iconEnd = "HELP",
            onEndClick = { IntercomHelper.showMessenger(this) }
        )
    }

    @Composable
    private fun ComposeDashboardContent(
        state: DashboardState,
        paddingValues: PaddingValues
    ) {
        InsurerDashboardView(
            state = state,
            models = modelList.value,
            onStart = { openNewQuotation() },
            onSaved = { openSavedInsurers() },
            onCurrent = { openSavedInsurers() },
            onModelSelected = { viewModel.setVehicleModel(it) },
            onModelSearch = { launchModelSearch(it) },
            // The assistance rows go through the dashboard's action handler: a package to its checkout, the hired plan to its screen.
            onAssistance = DashboardActionHandler(3, this),
            onHiredAssistance = DashboardActionHandler(4, this),
            // The home's items start their action (a quote, the current policy's form, the saved policy).
            onAction = DashboardActionHandler(2, this)
        )
    }

    /**
     * The query may be null, as when it is reached from the missing-vehicle dialog; its result
     * returns under 132 and applies the chosen model.
     */
    fun launchModelSearch(query: String?) {
        val searchIntent = Intent(this, InsurerQuoteSearchVehicleModelActivity::class.java)
        searchIntent.putExtra("MODEL_QUERY", query)
        searchIntent.putExtra("REQUEST_CODE", 132)
        activityLauncher.launch(searchIntent)
        animateSlideFromTop()
    }

    /**
     * The analytics event is logged before the vehicle check, so it is recorded even when no
     * quotation opens.
     */
    fun openNewQuotation() {
        val params = Bundle()
        params.putString("journey_version", journeyVersion.orEmpty())
        AnalyticsTracker.getInstance(this).logEvent(params, "start_quotation")
        val currentState = viewModel.state.value
        // Reads the dashboard's vehicle, not the state's top-level `vehicle` set in `onCreate`.
        val vehicle = currentState.dashboard?.vehicle
        if (vehicle == null) {
            // A set `startRequested` suppresses the warning once; the flag is cleared on both
            // branches, so only the next call after the deep link is affected.
            if (!startRequested) {
                val dialog = DialogFactory.create(this, null)
                dialog.showMessage(null, "Preencha os dados do veículo corretamente", 0L, "WARNING")
                dialog.setOnDismissListener { launchModelSearch(null) }
            }
            startRequested = false
        } else {
            startRequested = false
            val quotationIntent = Intent(this, InsurerQuoteActivity::class.java)
            quotationIntent.putExtra("vehicleModelValue", vehicle)
            quotationIntent.putExtra("REQUEST_CODE", 320)
            activityLauncher.launch(quotationIntent)
            animateSlideFromRight()
        }
    }

    /**
     * `policyUploadRequested` is never reset here, so every launch from this instance passes the
     * same deep-link value; the result returns under 131.
     */
    fun openSavedInsurers() {
        val savedIntent = Intent(this, InsurerSavedActivity::class.java)
        savedIntent.putExtra("autoOpenPolicyUpload", policyUploadRequested)
        savedIntent.putExtra("REQUEST_CODE", 131)
        activityLauncher.launch(savedIntent)
        animateSlideFromRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val user = VehicleRepository.getSelectedVehicle(this)
        // The list is cast to `List<Vehicle>?` without a type check.
        modelList.value = VehicleRepository.getAllVehicles(null) as List<Vehicle>?
        viewModel.mutableState.update { it.copy(vehicle = user) }
        // The insurer home of the selected vehicle's plate loads at start (the dashboard shows its loading state meanwhile).
        viewModel.launchValidation(true)
        val path = intent.getStringExtra("path")
        // The deep-link path is matched by containment of fixed keywords; a missing path leaves all
        // three flags false.
        policyUploadRequested = path != null && path.contains("policy-upload", false)
        currentRequested = path != null && path.contains("current", false)
        startRequested = path != null && path.contains("start", false)
        // Null when the preference was never stored, which `orEmpty()` turns into an empty journey
        // parameter.
        journeyVersion = AppUtils.getPrefs(this, "PREFS_UTILS")
            .getString("INSURANCE_JOURNEY_VERSION", null)
        journeyParams["journey_version"] = journeyVersion.orEmpty()
        // The `!!` throws if no screen name is produced, stopping `onCreate` before the UI is set.
        logTag = AnalyticsTracker.getScreenName("start", R.string.screen_insurance_quote, this)!!

        // Only fills `currentUser` when it is absent, so Intercom always gets a user object when
        // one exists.
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("INSURANCE", currentUser)

        setContent {
            ComposeRoot()
        }

        // Runs after `setContent`. The model set here has null, empty and zero fields, but
        // `openNewQuotation` checks the dashboard's vehicle, so that vehicle alone decides between
        // the quotation and the warning.
        if (currentRequested) {
            val dummyModel = VehicleModelValue(null, null, "", 0, 0, false, "", "", "", "")
            viewModel.setVehicleModel(dummyModel)
            openNewQuotation()
            currentRequested = false
        }
        // Collects for as long as the lifecycle scope lives. Each flag is cleared before its
        // screen opens, so a later emission does not open it again.
        lifecycleScope.launch {
            viewModel.state.collect {
                if (autoOpenNewQuote) {
                    autoOpenNewQuote = false
                    openNewQuotation()
                }
                if (autoOpenSavedInsurer) {
                    autoOpenSavedInsurer = false
                    openSavedInsurers()
                }
            }
        }

        // The callback is enabled from the start and finishes the activity on every back press.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    @Subscribe
    fun onEvent(event: InsurerChatSuccessEvent) {
        // Compares by equality with the request posted for result 320. Events for other requests
        // leave the loading state and the screen untouched.
        if (event.request == pendingChat) {
            viewModel.updateState(ContentState)
            val intent = Intent(this, InsurerInformLandingActivity::class.java)
            intent.putExtra("inform", event.chat)
            // This screen's result comes back under 125 and shares the auto-open handling of 130
            // and 131.
            intent.putExtra("REQUEST_CODE", 125)
            activityLauncher.launch(intent)
            animateSlideFromRight()
        }
    }

    /**
     * Set only when a quotation result reports an interruption; it is used to recognise the
     * matching chat reply.
     */
    private var pendingChat: StringPairEvent? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from launched screens, so each one logs the
        // screen again with the journey version.
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, journeyParams)
    }

    @Suppress("unused")
    @Subscribe
    fun onEvent(event: InsurerChatFailureEvent) {
        // Only a failure for the pending request ends the loading state and shows the error;
        // failures for other requests are ignored.
        if (event.request == pendingChat) {
            viewModel.updateState(ContentState)
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

}
