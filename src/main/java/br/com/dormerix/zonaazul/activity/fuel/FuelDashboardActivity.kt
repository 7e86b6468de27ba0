/*
 * Hosts a Compose fuel dashboard whose body is drawn from FuelDashboardViewModel state. The list
 * is shown only in the content state, with a loading overlay during the loading state. The
 * selected vehicle lives in Compose state and is seeded from the intent, or else from
 * VehicleRepository. Every change, whether from the selection sheet or from results 205 and 206,
 * is pushed to the view model by calling emitError with the plate. View model effects open the
 * vehicle sheet or route a tapped entry. Child results with code 5 or 7 are passed back to the
 * caller, and this activity finishes.
 */
package br.com.dormerix.zonaazul.activity.fuel

import app.ui.components.VehicleSelectionListener

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import app.compose.util.ComposeHelpers
import app.navigation2.FlowLauncher
import app.ui.modifier.TemplateFiller
import app.util2.DeepLinkRouter
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import java.util.Locale
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import fuel.ui.FuelDashboardScreen
import fueling.FuelDashboardUiState
import fueling.FuelingEffect
import fueling.FuelDashboardViewModel
import app.factory.ViewModelFactory
import app.intercom.IntercomHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cache.LoadingState as Loading
import app.cache.ContentState as Success
import app.theme.AppTheme
import app.ui.components.SelectVehicleLegacySheet

/**
 * Fuel dashboard. Its list is driven by FuelDashboardViewModel state, and it tracks the vehicle
 * currently selected for the view model.
 */
internal class FuelDashboardActivity : BaseActivity() {
    /**
     * Created lazily on first access through the viewModels delegate, scoped to this activity so
     * it outlives configuration changes.
     */
    val viewModel: FuelDashboardViewModel by viewModels { ViewModelFactory(this, 0) }
    /**
     * Assigned in composeContent on every composition, so it is unset until setContent first
     * composes.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Compose state, so composables that read it recompose when a new vehicle is picked.
     */
    val selectedVehicle = mutableStateOf<Vehicle?>(null)
    /**
     * Written during composition from the view model status and passed as State to the loading
     * overlay.
     */
    private val loading = mutableStateOf(false)
    private var launchPath: String? = null
    private var mapView: SelectVehicleLegacySheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path comes from the nested "SCHEME_LAUNCHER_FUEL" bundle and is null when that
        // bundle or key is absent.
        launchPath = intent.flags.let {
            val bundle = intent.getBundleExtra("SCHEME_LAUNCHER_FUEL")
            bundle?.getString("path")
        }

        // The class loader is set before reading, so the parcel can unmarshal Vehicle. From
        // TIRAMISU on, the typed getter replaces the deprecated one.
        intent.setExtrasClassLoader(Vehicle::class.java.classLoader)
        val intentVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        }
        selectedVehicle.value = intentVehicle

        // Falls back to the repository's stored selection when the intent carried no vehicle.
        if (selectedVehicle.value == null) {
            selectedVehicle.value = VehicleRepository.getSelectedVehicle(this)
        }

        // The !! throws if the screen name resolves to null. onResume reuses this tag.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel_dashboard, this)!!

        // currentUser comes from BaseActivity. It is filled from the repository before the
        // help-centre user update.
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("FUEL", currentUser)

        setContent {
            composeContent()
        }

        // Built once per activity. Picking a vehicle replaces the selection and sends its plate to
        // the view model. Cancelling or selecting an id changes nothing.
        mapView = SelectVehicleLegacySheet(this).apply {
            setEventListener(object : VehicleSelectionListener {
                override fun onSelectId(id: Long?) {}

                override fun onSelectVehicle(vehicle: Vehicle?) {
                    this@FuelDashboardActivity.selectedVehicle.value = vehicle
                    viewModel.emitError(vehicle?.registrationPlate)
                }

                override fun onCancel() {}
            })
        }

        // The sheet opens when the view model emits a SelectVehicle effect; a tapped entry opens its flow.
        lifecycleScope.launch {
            viewModel.observeEffect { effect ->
                when (effect) {
                    is FuelingEffect.SelectVehicle -> {
                        mapView?.show()
                    }

                    is FuelingEffect.OpenItem -> openItem(effect.item)
                }
            }
        }

        // This callback takes over back handling. The toolbar's back arrow goes through the same
        // dispatcher, so both paths simply finish.
        onBackPressedDispatcher.apply {
            addCallback(owner = this@FuelDashboardActivity
            ) {
                finish()
            }
        }

        // Sends the seeded plate to the view model, possibly null, after the effect collector has
        // been launched.
        viewModel.emitError(selectedVehicle.value?.registrationPlate)
    }

    @Composable
    private fun composeContent() {

        // collectAsState recomposes this tree whenever the view model publishes a new state.
        val uiState = viewModel.readOnlyState.collectAsState()

        // rememberCoroutineScope returns the same scope across recompositions while this
        // composable stays in the tree.
        scope = rememberCoroutineScope()

        AppTheme {
            scaffoldContent(uiState)
        }
    }

    @Composable
    private fun scaffoldContent(uiState: State<FuelDashboardUiState>) {
        val colors = AppTheme.colors

        Scaffold(
            topBar = { toolbarContent() },
            backgroundColor = colors.background,
            content = { bodyContent(uiState, it) }
        )
    }

    @Composable
    private fun toolbarContent() {
        ToolBar(
            title = stringResource(id = R.string.fuel_dashboard_navigation_title),
            onBackClick = {
                this.onBackPressedDispatcher.onBackPressed()
            },
            iconEnd = "HELP",
            onEndClick = {
                openHelpCenter("FUEL", null)
            }
        )
    }

    @Composable
    private fun bodyContent(
        uiState: State<FuelDashboardUiState>,
        innerPadding: PaddingValues
    ) {
        // Only the content status draws the list. Loading and any other status leave the body
        // empty.
        when (uiState.value.status) {
            is Success -> {
                // A header tap passes null to update and an item tap passes that item. The view
                // model turns these into effects.
                FuelDashboardScreen(
                    modifier = Modifier.padding(innerPadding),
                    items = uiState.value.items,
                    currentVehicle = selectedVehicle.value,
                    onHeaderClick = {
                        viewModel.update(null)
                    }, onItemClick = {
                        viewModel.update(it)
                    }
                )
            }

            else -> Unit
        }

        // Set on each recomposition, so the overlay follows the status without its own observer.
        loading.value = uiState.value.status is Loading
        LoadingViewCompose(loading)

    }

    /** An entry opens its own flow by id, else its link by type, as the Estapar menu's entries do. */
    private fun openItem(item: SubmenuDashboard) {
        // Entries with their own flows return here, before URL handling and the analytics event.
        // For example, id "control" launches a FlowLauncher and logs nothing.
        when (item.id) {
            "shellbox" -> return startActivity(Intent(this, FuelingHomeActivity::class.java)).also { animateSlideFromRight() }
            "store-locator", "control" -> return FlowLauncher(this, item.id!!).launch(0)
            "FIND_ELECTRIC_RECHARGING" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("zletric_interaction")
                val launcher = FlowLauncher(this, "FIND_ELECTRIC_RECHARGING")
                // The zletric screen name is formatted with "fuel" and passed as an extra, so the
                // launched flow reports where it was opened from.
                launcher.extras = Bundle().apply { putString("trackingScreenName", getString(R.string.screen_zletric).format("fuel")) }
                return launcher.launch(0)
            }
        }
        // Placeholders in the URL are filled from the selected vehicle and user id. An entry
        // without a URL returns here without logging.
        val url = item.url?.let { TemplateFiller.fillVehiclePlaceholders(it, selectedVehicle.value, currentUser?.id) } ?: return
        // An unrecognised type opens nothing, but the event below is still logged.
        when (item.type) {
            "WEBVIEW" -> openWebView(null, url, logTag, null, false)
            "IN_APP_BROWSER" -> ComposeHelpers.openUrl(this, Uri.parse(url))
            "EXTERNAL" -> if (url.contains("zul-digital")) DeepLinkRouter.routeUri(this, Uri.parse(url), false, currentUser != null, false)
                else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // The event name is the entry id lower-cased with the default locale, so "PARKING" is
        // logged as "parking".
        item.id?.let { AnalyticsTracker.getInstance(this).logSimpleEvent(it.lowercase(Locale.getDefault())) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is checked before the request code, so 5 or 7 is forwarded and finishes
        // whatever was requested. Code 7 passes back this activity's own intent, not the returned
        // data.
        when (resultCode) {
            5 -> {
                setResult(
                    5,
                    data
                )
                finish()
                return
            }

            7 -> {
                setResult(
                    7,
                    intent
                )
                finish()
                return
            }
        }

        // Requests 5 and 7 with any other result code are forwarded the same way.
        when (requestCode) {
            5 -> {
                setResult(
                    5,
                    data
                )
                finish()
            }

            7 -> {
                setResult(
                    7,
                    intent
                )
                finish()
            }

            // Requests 205 and 206 are handled the same way. On OK, the selection becomes the
            // returned VEHICLE_EXTRA, which is null without data, and its plate is sent to the
            // view model.
            205 -> {
                if (resultCode == RESULT_OK) {
                    this.selectedVehicle.value = data?.run {
                        setExtrasClassLoader(Vehicle::class.java.classLoader)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
                        }
                    }
                    viewModel.emitError(this.selectedVehicle.value?.registrationPlate)
                } else {
                    // A non-OK result for 205 goes to the base class, and the selection is left
                    // unchanged.
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }

            206 -> {
                if (resultCode == RESULT_OK) {
                    this.selectedVehicle.value = data?.run {
                        setExtrasClassLoader(Vehicle::class.java.classLoader)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
                        }
                    }
                    viewModel.emitError(this.selectedVehicle.value?.registrationPlate)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from child flows, using the tag set in
        // onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
