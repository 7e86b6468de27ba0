/*
 * Shows the detail of one automatic parking activation and runs a two-step cancel flow in a bottom
 * sheet. onCreate finds the vehicle, registers the user and sets Compose content that redraws from
 * the view model's uiState. A collector on the view model's delete-sheet flow sets deleteAction
 * and opens the sheet. The sheet's content switches on deleteAction: DELETE asks to cancel and
 * moves to CONFIRMATION after runDisableOrEnableAction, and the confirmation button finishes the
 * activity. The detail load is requested last, after the collector and back handling are
 * registered.
 */
package br.com.dormerix.zonaazul.activity.parking.onstreet.automatic

import activation.CydeZaStatusViewModel
import cydeza.ui.CydeZaDeleteBottomSheet
import cydeza.ui.CydeZaDeleteState
import cydeza.ui.CydeZaPlanDetailScreen
import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.compose.util.ComposeHelpers.setExtrasLoader
import app.intercom.IntercomHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cache.VehicleRepository.getSelectedVehicle
import app.cache.VehicleRepository.getUser
import app.ui.flow.DeleteConfirmationAction
import app.theme.AppTheme
import app.factory.ViewModelFactory
import app.cache.LoadingState
@OptIn(ExperimentalMaterial3Api::class)
class CydeZaStatusDetailActivity : BaseActivity() {
    /**
     * Built lazily by ViewModelFactory and scoped to this activity, so the same instance serves
     * the Compose content, the delete-sheet collector and the load request.
     */
    val viewModel by viewModels<CydeZaStatusViewModel> { ViewModelFactory(this, 6) }
    /**
     * These holders are Compose state, so writing them from the collector or from sheet callbacks
     * recomposes the content that reads them.
     */
    private val selectedVehicle = mutableStateOf<Vehicle?>(null)
    private val loading = mutableStateOf(false)
    private val showSheet = mutableStateOf(false)
    /**
     * Chooses which sheet body is drawn and how a dismissal is handled; null means no sheet step
     * is active.
     */
    private val deleteAction = mutableStateOf<DeleteConfirmationAction?>(null)
    /**
     * Assigned during composition inside setContent, so it is usable only after the first
     * composition.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Also assigned during composition; the collector calls show() on it, so a non-null action
     * must not arrive before the content has been composed.
     */
    lateinit var sheetState: SheetState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExtrasLoader(intent, Vehicle::class.java)
        // On API 33 and above the typed overload is used; older releases use the untyped one.
        selectedVehicle.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
        } else {
            intent.getParcelableExtra("VEHICLE_EXTRA")
        }
        // When the intent carries no vehicle, the cached selected vehicle is used instead.
        if (selectedVehicle.value == null) selectedVehicle.value = getSelectedVehicle(this)
        // The !! throws if no screen name is returned; logTag is read again in onResume for screen
        // tracking.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_activation_auto_status, this)!!
        // The cached user is loaded only when none is set yet.
        if (currentUser == null) currentUser = app.cache.VehicleRepository.getUser()
        IntercomHelper.updateUser("PUBLIC_PARKING", currentUser)
        // Falls back to 0 when the extra is missing, and that value is passed unchanged to the
        // detail request.
        val activationId = intent.getLongExtra("autoActivationId", 0)
        setContent {
            // Each new uiState value recomposes the content below.
            val state = viewModel.uiState.collectAsState()
            coroutineScope = rememberCoroutineScope()
            val isDarkTheme = isSystemInDarkTheme()
            // With skipPartiallyExpanded the sheet opens fully expanded and has no half-open stop.
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            AppTheme {
                val backgroundColor = AppTheme.colors.background
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = stringResource(R.string.zul_public_parking_auto),
                            onBackClick = { finish() },
                            iconEnd = "HELP",
                            onEndClick = { ActionSheetHelpInfo(null).show(supportFragmentManager) }
                        )
                    },
                    containerColor = backgroundColor,
                    content = { innerPadding ->
                        state.value.detail?.let { detail ->
                            CydeZaPlanDetailScreen(
                                modifier = Modifier.padding(innerPadding),
                                detail = detail,
                                onClick = {
                                    viewModel.openDeleteBottomSheet(DeleteConfirmationAction.DELETE)
                                }
                            )
                        }
                        if (showSheet.value) {
                            // Only the top corners are rounded, since the sheet rises from the
                            // bottom edge.
                            val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                            // Light status and navigation bars unless the system is in dark theme
                            val properties = ModalBottomSheetProperties(!isDarkTheme, !isDarkTheme)
                            // Gestures are off and there is no drag handle, so the sheet cannot be
                            // dragged closed; any other dismissal passes through onDismissRequest.
                            ModalBottomSheet(
                                onDismissRequest = {
                                    when (deleteAction.value) {
                                        // The hide animation is awaited before showSheet is
                                        // cleared. If showSheet were cleared first, the sheet
                                        // would leave composition without animating out.
                                        DeleteConfirmationAction.DELETE -> {
                                            coroutineScope.launch {
                                                sheetState.hide()
                                                showSheet.value = false
                                            }
                                        }

                                        // Uses the same close sequence as DELETE. The deleteAction
                                        // reset below runs right away, before the launched hide
                                        // finishes, so the sheet body is empty while it slides
                                        // out.
                                        DeleteConfirmationAction.CONFIRMATION -> {
                                            coroutineScope.launch {
                                                sheetState.hide()
                                                showSheet.value = false
                                            }
                                        }

                                        else -> {}
                                    }

                                    deleteAction.value = null
                                },
                                sheetState = sheetState,
                                sheetGesturesEnabled = false,
                                shape = shape,
                                containerColor = Color.Transparent,
                                dragHandle = null,
                                properties = properties,
                                content = {
                                    when (deleteAction.value) {
                                        // Asks whether to cancel, using the sheet data from the
                                        // detail. Confirming starts the disable or enable action
                                        // and switches to CONFIRMATION, so the same open sheet
                                        // redraws with the next step.
                                        DeleteConfirmationAction.DELETE -> {
                                            CydeZaDeleteBottomSheet(
                                                state.value.detail?.sheet,
                                                CydeZaDeleteState.CANCEL,
                                                {
                                                    viewModel.runDisableOrEnableAction(state.value.detail)
                                                    deleteAction.value = DeleteConfirmationAction.CONFIRMATION
                                                }
                                            )
                                        }

                                        // Shows the separate confirmation data from uiState; its
                                        // button closes the whole screen.
                                        DeleteConfirmationAction.CONFIRMATION -> {
                                            CydeZaDeleteBottomSheet(
                                                state.value.confirmSheet,
                                                CydeZaDeleteState.CONFIRM,
                                                { finish() }
                                            )
                                        }

                                        else -> {}
                                    }
                                },
                            )
                        }
                        loading.value = state.value.state is LoadingState
                        LoadingViewCompose(state = loading)
                    }
                )
            }
        }
        // flowWithLifecycle gathers actions only while the activity is at least STARTED and begins
        // again after each restart.
        lifecycleScope.launch {
            viewModel.observeDeleteSheet().flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { action ->
                deleteAction.value = action
                // A null action only clears deleteAction and does not close the sheet. show()
                // suspends, so showSheet turns true only after it returns.
                if (action != null) {
                    sheetState.show()
                    showSheet.value = true
                }
            }
        }

        // Back presses finish the activity directly.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // The result arrives through uiState and appears once detail is non-null.
        viewModel.getAutoActivationDetail(activationId)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, using the tag set in onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
