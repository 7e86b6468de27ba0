/*
 * Shows the assistance already hired for a vehicle: it reads a registration plate from the intent,
 * loads through the view model and renders HiredAssistanceScreen with a loading overlay. Taps on
 * the screen open the phone dialer, an external link or the services detail screen. Load failures
 * arrive as view model events and go to handleRequestError. The load and the event collection are
 * launched after setContent, in separate scopes.
 */
package br.com.dormerix.zonaazul.activity.insurer.assistance

import app.factory.ViewModelFactory

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.insurer.ui.HiredAssistanceScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cache.LoadingState
import app.theme.AppTheme
import app.form.HiredAssistanceOwner
import app.form.ErrorBannerState
import android.content.Intent
import android.net.Uri
import links.LinkOpener

@OptIn(ExperimentalMaterialApi::class)
class HiredAssistanceActivity : BaseActivity() {

    /**
     * Lazily created and scoped to the activity, so a configuration change reuses it instead of
     * reloading.
     */
    val viewModel: HiredAssistanceOwner by viewModels { ViewModelFactory(this, 9) }
    /**
     * Set from the collected state on each recomposition and read by LoadingViewCompose.
     */
    val isLoading = mutableStateOf(false)
    /**
     * Both this and coroutineScope are reassigned on every composition; reading either before
     * setContent composes throws UninitializedPropertyAccessException.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope

    /** The view model's one-off events: a failed load shows the request error. */
    private suspend fun collectEffects() {
        // Only ErrorBannerState events are handled here, and only when they carry an error; all
        // other events are ignored.
        viewModel.events.collect { event ->
            if (event is ErrorBannerState) event.errorEvent?.let { handleRequestError(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing, and passed unchanged to loadHiredAssistance.
        val registrationPlate = intent.getStringExtra("registrationPlate")

        setContent {
            coroutineScope = rememberCoroutineScope()
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            // Recomposes the whole content on each state emission, which also refreshes the
            // loading flag on the next line.
            val viewState = viewModel.state.collectAsState()
            isLoading.value = viewState.value.state is LoadingState

            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                backgroundColor = AppTheme.colors.background,
                isScaffold = false,
                topBarContent = {
                    ToolBar(
                        title = viewState.value.data?.title ?: stringResource(
                            R.string.insurer_landing_title
                        ),
                        onBackClick = { finish() },
                        onEndClick = { openHelpCenter(null, null) },
                        iconEnd = "HELP"
                    )
                },
                sheetContent = { },
                scaffoldContent = {

                    viewState.value.data?.let { assistance ->
                        HiredAssistanceScreen(
                            assistance = assistance,
                            // A contact's number opens the dialer (how to call the assistance); the action button opens its
                            // link; the services card opens the services detail.
                            onDetailClick = { number -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) },
                            onButtonClick = { url -> LinkOpener.getInstance().open(this, Uri.parse(url)) },
                            onServicesClick = {
                                assistance.services?.let { services ->
                                    startActivity(Intent(this, ServicesDetailActivity::class.java)
                                        .putExtra("services", services).putExtra("title", viewState.value.data?.title))
                                    // Runs right after startActivity, and only when the assistance
                                    // has services; with null services nothing opens.
                                    animateSlideFromRight()
                                }
                            }
                        )
                    }
                }
            )

            // Emitted after the screen and outside its scaffold content, so the overlay does not
            // depend on data being loaded.
            LoadingViewCompose(state = isLoading)
        }

        // Launched in viewModelScope, so the load continues if the activity is recreated.
        viewModel.viewModelScope.launch {
            viewModel.loadHiredAssistance(registrationPlate)
        }

        // Collection stops when the activity is destroyed, since lifecycleScope is cancelled then.
        lifecycleScope.launch {
            collectEffects()
        }

        // Always enabled, so the system back action finishes the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
