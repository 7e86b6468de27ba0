/*
 * Shows the fuel home screen with Compose and routes its one main action either into the
 * "shellbox" flow or into an explanatory bottom sheet. onCreate resolves the vehicle from the
 * intent extras or the repository, builds the UI from the view model's state flow, and collects
 * the view model's effects to open the help sheet. The composables and the activity callbacks
 * share three mutable states: showBottomSheet, helpType and loading. helpType decides which sheet
 * content appears once showBottomSheet turns true. onResume calls onActivityResumed on the view
 * model in its own scope and tracks the screen view.
 */
package br.com.dormerix.zonaazul.activity.fuel

import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.navigation2.FlowLauncher
import app.factory.AvailabilityState
import app.fueling.FuelingViewModel
import app.factory.ViewModelFactory
import app.fueling.ViewState
import fuel.ui.FuelingHelpBottomSheet
import fuel.ui.FuelingHomeScreen
import fuel.ui.FuelingUnavailableBottomSheet
import app.intercom.IntercomHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cache.VehicleRepository
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeValues
import app.cache.ContentState
import app.cache.LoadingState
@OptIn(ExperimentalMaterial3Api::class)
class FuelingHomeActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The viewModels delegate is lazy, so the first read of viewModel, in setContent, builds it
     * through ViewModelFactory.
     */
    val viewModel: FuelingViewModel by viewModels { ViewModelFactory(this, 3) }

    /**
     * Typed as Parcelable? so that both branches of the SDK version check in onCreate can assign
     * to it.
     */
    val vehicle = mutableStateOf<android.os.Parcelable?>(null)
    val loading = mutableStateOf(false)
    val showBottomSheet = mutableStateOf(false)
    val helpType = mutableStateOf<AvailabilityState?>(null)
    /**
     * Assigned inside the setContent composition, so it is set before HelpSheetContent, which is
     * only composed afterwards, launches on it.
     */
    lateinit var coroutineScope: CoroutineScope

    // When the service is unavailable, the bottom sheet is shown instead of starting the flow
    fun launchShellbox(sessionId: Long?, flag: Boolean) {
        // With flag true, no flow starts, and the UNAVAILABLE sheet opens instead.
        if (flag) {
            helpType.value = AvailabilityState.UNAVAILABLE
            showBottomSheet.value = true
        } else {
            val extras = Bundle()
            // A null sessionId leaves the "sessionId" key out of the extras entirely rather than
            // storing a placeholder.
            if (sessionId != null) {
                extras.putLong("sessionId", sessionId)
            }
            FlowLauncher(this, "shellbox").apply {
                this.extras = extras
            }.launch(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if getScreenName returns null, so onCreate fails before any UI is set.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel, this)!!

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("FUEL", currentUser)

        // Unparcelling a Vehicle from the extras needs the class loader that knows the Vehicle
        // class.
        intent.setExtrasClassLoader(Vehicle::class.java.classLoader)
        // API 33 and later use the typed overload, and older versions fall back to the deprecated
        // untyped call.
        vehicle.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("VEHICLE_EXTRA")
        }

        // With no usable VEHICLE_EXTRA, the repository's selected vehicle is used instead.
        if (vehicle.value == null) {
            vehicle.value = VehicleRepository.getSelectedVehicle(this)
        }

        setContent {
            // collectAsState makes every new ViewState emission recompose AppThemeContent.
            val stateHolder = viewModel.readOnlyState.collectAsState()
            coroutineScope = rememberCoroutineScope()
            val isInDarkMode = isSystemInDarkTheme()
            // With skipPartiallyExpanded set to true, the sheet opens straight to full height,
            // with no half-open stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            AppTheme {
                AppThemeContent(
                    viewState = stateHolder,
                    isInDarkMode = isInDarkMode,
                    sheetState = sheetState
                )
            }
        }

        // Runs for the life of the activity; effects other than HelpBottomSheet are dropped
        // without action.
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                if (effect is FuelingViewModel.Effect.HelpBottomSheet) {
                    helpType.value = effect.state
                    showBottomSheet.value = true
                }
            }
        }

        // The system back press closes the activity, the same as the toolbar back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    @Composable
    private fun AppThemeContent(
        viewState: State<ViewState>,
        isInDarkMode: Boolean,
        sheetState: SheetState
    ) {
        Scaffold(
            topBar = {
                ToolBar(
                    stringResource(R.string.fuel_shellbox_navigation_title),
                    onBackClick = { finish() },
                    iconEnd = "HELP",
                    onEndClick = {
                        helpType.value = AvailabilityState.HELP
                        showBottomSheet.value = true
                    }
                )
            },
            backgroundColor = AppThemeValues.colors.background
        ) { padding ->
            if (viewState.value.state is ContentState) {
                // The home content is drawn only in ContentState, so in other states only the
                // loading view can show.
                FuelingHomeScreen(
                    home = viewState.value.home,
                    modifier = Modifier.padding(padding),
                    onAction = { launchShellbox(viewState.value.home?.sessionId, viewState.value.home?.serviceUnavailable == true) }
                )
            }

            if (showBottomSheet.value) {
                // Sheet gestures are off, so the sheet closes only through onDismissRequest or the
                // buttons inside its content.
                ModalBottomSheet(
                    onDismissRequest = {
                        showBottomSheet.value = false
                    },
                    sheetState = sheetState,
                    sheetGesturesEnabled = false,
                    properties = ModalBottomSheetProperties(
                        isAppearanceLightStatusBars = !isInDarkMode,
                        isAppearanceLightNavigationBars = !isInDarkMode
                    ),
                    containerColor = Color.Transparent,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                    dragHandle = null
                ) {
                    HelpSheetContent(sheetState)
                }
            }

            // loading is written during composition, so it follows the ViewState on every
            // recomposition.
            loading.value = viewState.value.state is LoadingState
            LoadingViewCompose(loading)
        }
    }

    @Composable
    private fun HelpSheetContent(sheetState: SheetState) {
        // With helpType null, the else branch gives an empty sheet.
        when (helpType.value) {
            AvailabilityState.UNAVAILABLE -> {
                FuelingUnavailableBottomSheet {
                    showBottomSheet.value = false
                }
            }
            AvailabilityState.HELP -> {
                FuelingHelpBottomSheet {
                    // The HELP sheet plays its hide animation first and clears showBottomSheet
                    // only when that coroutine completes. The UNAVAILABLE sheet is removed at
                    // once.
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        showBottomSheet.value = false
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()

        // Launched in viewModelScope, so the call is tied to the view model's lifetime rather than
        // to this activity's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.onActivityResumed()
        }
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
