/*
 * Shows the club dashboard, drawn in Compose from the StateViewModel's state flow. The "content"
 * intent extra sets contentSource, with "FAKE_DOOR_A" when the extra is absent. contentSource is
 * passed to the dashboard view and also tags the membership request. ShowSnackBar events from the
 * view model are shown as Toasts. Back presses finish the activity.
 */
package br.com.dormerix.zonaazul.activity.clube

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.factory.ViewModelFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.listeners2.BaseActivity
import app.theme.AppTheme
import app.ui.ShowSnackBar
import app.ui.StateViewModel
import app.typeform.TypeformLambda
import androidx.lifecycle.viewModelScope
import app.ui.ViewState
import br.com.jalravo.ftz.R
import club.ui.composables.ClubeDashboardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ClubeDashboardActivity : BaseActivity() {

    private val viewModel by viewModels<StateViewModel> { ViewModelFactory(this, 25) }
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var modalBottomSheetState: ModalBottomSheetState
    /**
     * Holds the default only until onCreate reads the intent. Composition starts after that read,
     * so the view sees the final value.
     */
    private var contentSource: String = "FAKE_DOOR_A"

    @Composable
    private fun composeScreen() {
        coroutineScope = rememberCoroutineScope()

        modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Recomposes the dashboard whenever the view model emits a new state.
        val state = viewModel.state.collectAsState()

        ScreenWithModalBottomSheet(
            state = modalBottomSheetState,
            scaffoldContent = { composeDashboard(state = state as State<ViewState>, paddingValues = it) },
            sheetContent = { },
            topBarContent = { composeToolbar() },
            backgroundColor = AppTheme.colors.backgroundSecondary
        )
    }

    @Composable
    private fun composeToolbar() {
        ToolBar(
            title = stringResource(R.string.clube_title),
            onBackClick = { onBackPressed() },
            iconEnd = "HELP",
            onEndClick = { openHelpCenter(null, null) }
        )
    }

    @Composable
    private fun composeDashboard(state: State<ViewState>, paddingValues: PaddingValues) {
        ClubeDashboardView(
            viewState = state.value,
            contentSource = contentSource,
            onRedirectToContentClick = { },
            onRegisterInterestClick = { registerInterest() }
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentSource = intent.getStringExtra("content") ?: "FAKE_DOOR_A"
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_clube_dashboard, this)!!
        setContent { composeScreen() }
        // Collects in lifecycleScope, so collection ends when the activity is destroyed.
        // collectLatest cancels handling of an event still in progress when a newer one arrives.
        lifecycleScope.launch {
            viewModel.events.collectLatest { effect ->
                when (effect) {
                    is ShowSnackBar -> {
                        Toast.makeText(
                            this@ClubeDashboardActivity,
                            getString(effect.message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // Registered with the activity as lifecycle owner. While started, it takes over system
        // back, and the toolbar's onBackPressed goes through the same dispatcher, so both end in
        // finish().
        onBackPressedDispatcher.addCallback(this) {
            closeActivity()
        }
    }

    private fun closeActivity() = finish()

    // Asks to join the club: the request is logged with the content source and sent as a lead
    // (TypeformLambda kind 12 on the view model).
    private fun registerInterest() {
        val bundle = Bundle()
        // The analytics event carries the content source as its single parameter.
        bundle.putString("event_parameter_1", contentSource)
        AnalyticsTracker.getInstance(this).logEvent(bundle, "request_membership")
        // Launched in viewModelScope rather than lifecycleScope, so the request is not cancelled
        // when the activity finishes. It ends only when the view model is cleared.
        viewModel.viewModelScope.launch(block = TypeformLambda(viewModel, contentSource, null, 12) as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged again on every resume, not just once per creation.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

}
