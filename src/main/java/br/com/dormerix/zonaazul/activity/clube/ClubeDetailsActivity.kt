/*
 * Shows the club benefits screen as Compose content driven by a StateViewModel, passing the intent
 * extra "content" (default "FAKE_DOOR_A") to the view as fakeDoor. onCreate reads that extra,
 * resolves the analytics screen name into logTag, builds the UI, starts collecting view-model
 * events through ScreenStateCollector, and registers a back callback that finishes the activity.
 * onResume reports the screen using logTag, so onCreate must set it first.
 */
package br.com.dormerix.zonaazul.activity.clube

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.factory.ViewModelFactory
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.ui.StateViewModel
import app.ui.ViewState
import app.debits.ui2.ScreenStateCollector
import club.ui.composables.ClubeDetailsView

class ClubeDetailsActivity : BaseActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes and the factory runs only when none exists yet.
     */
    private val viewModel by viewModels<StateViewModel> { ViewModelFactory(this, 26) }
    /**
     * Both lateinit fields are assigned inside setContent, so reading them before the first
     * composition throws UninitializedPropertyAccessException.
     */
    private lateinit var modalBottomSheetState: ModalBottomSheetState
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Replaced in onCreate by the intent extra; the literal only applies when the extra is absent.
     */
    var content = "FAKE_DOOR_A"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = intent.getStringExtra("content") ?: "FAKE_DOOR_A"
        logTag =
            AnalyticsTracker.getScreenName(null, R.string.screen_clube_details, this)!!
        setContent {
            // remember returns the same scope across recompositions, so this reassignment keeps
            // one scope until the composition leaves.
            coroutineScope = rememberCoroutineScope()
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            // Recomposes ClubeDetailsView whenever the view model publishes a new state; the cast
            // below throws if the value is not a ViewState.
            val viewState = viewModel.state.collectAsState()

            // Both the toolbar back and subscribe clicks go through onBackPressed, which reaches
            // the callback registered below and finishes the activity.
            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                backgroundColor = AppTheme.colors.background(),
                topBarContent = {
                    ToolBar(
                        title = stringResource(R.string.clube_benefits_title),
                        onBackClick = { onBackPressed() }
                    )
                },
                sheetContent = { },
                scaffoldContent = { padding ->
                    ClubeDetailsView(
                        viewState = viewState.value as ViewState,
                        fakeDoor = content,
                        onSubscribeClick = { onBackPressed() }
                    )
                }
            )
        }
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.events.collect(ScreenStateCollector(this@ClubeDetailsActivity, 1))
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /** Closes this screen once the thank-you screen is started (ScreenStateCollector). */
    fun closeScreen() = finish()

    /**
     * Runs on every resume, so returning to this screen logs another screen view.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
