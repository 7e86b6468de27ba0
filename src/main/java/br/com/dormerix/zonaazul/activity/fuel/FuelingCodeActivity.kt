/*
 * Shows either the pump-code entry or the running session's status, chosen by the view model's
 * current screen, and turns the view model's one-shot events into navigation. Compose collects
 * readOnlyState to draw, while a coroutine on lifecycleScope collects eventFlow. The event
 * handlers read the session from readOnlyState's current value when each event arrives, so the
 * next screen gets the session as the view model holds it at that moment.
 */
package br.com.dormerix.zonaazul.activity.fuel

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.cache.LoadingState
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.factory.ViewModelFactory
import app.fueling.Error
import app.fueling.FuelingFailed
import app.fueling.FuelingFinished
import app.fueling.FuelingTab
import app.fueling.FuelingViewModel
import app.fueling.OpenFinalScreen
import app.listeners2.BaseActivity
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.Order
import br.com.jalravo.ftz.R
import fuel.ui.FuelingCodeScreen
import fuel.ui.FuelingSessionScreen
import kotlinx.coroutines.launch

/**
 * Pay at the pump (key "shellbox"): the pump code starts the fueling, then the session's status shows until the
 * fueling ends and is paid (FuelingCheckoutActivity) or its receipt is ready (FuelingReceiptActivity), or fails
 * (FuelingErrorActivity). Opened with the session still open (the "sessionId" of the route's bundle), it shows that
 * session's status.
 */
class FuelingCodeActivity : BaseActivity() {

    /**
     * The view model comes from viewModels, so it is kept across configuration changes and shared
     * with every read in this activity.
     */
    val viewModel: FuelingViewModel by viewModels { ViewModelFactory(this, 2) }
    /**
     * Written on each recomposition from the view model's state and handed to LoadingViewCompose.
     */
    val isLoading = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val route = intent.getBundleExtra("routeNotification")
        // containsKey is checked because getLong returns 0 for a missing key, which would open
        // session 0.
        if (route != null && route.containsKey("sessionId")) viewModel.openSession(route.getLong("sessionId"))

        setContent {
            val state = viewModel.readOnlyState.collectAsState()
            AppTheme {
                Scaffold(topBar = { ToolBar(stringResource(R.string.fuel_shellbox_navigation_title), onBackClick = { finish() }, iconEnd = null) }) { padding ->
                    if (state.value.currentScreen == FuelingTab.Code) {
                        FuelingCodeScreen(Modifier.padding(padding)) { code, _ ->
                            viewModel.startFueling(FuelCodeRequest().apply { this.code = code })
                        }
                    } else {
                        FuelingSessionScreen(state.value, Modifier.padding(padding))
                    }
                    // The spinner shows exactly while the view model's state is a LoadingState.
                    isLoading.value = state.value.state is LoadingState
                    LoadingViewCompose(isLoading)
                }
            }
        }

        // Collection runs until the activity is destroyed, so events that arrive while it is in
        // the background still start their screens.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is FuelingFinished -> startActivity(Intent(this@FuelingCodeActivity, FuelingCheckoutActivity::class.java)
                        .putExtra("session", viewModel.readOnlyState.value.session))
                    // The fueling's receipt is loaded: the receipt screen shows it and its payment, as after a checkout.
                    is OpenFinalScreen -> viewModel.readOnlyState.value.session.let { session ->
                        startActivity(Intent(this@FuelingCodeActivity, FuelingReceiptActivity::class.java)
                            .putExtra("sessionId", session?.id).putExtra("order", Order().apply { id = session?.orderId })
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        // NEW_TASK with CLEAR_TASK makes the receipt the only screen of a new
                        // task; finish() also ends this one directly.
                        finish()
                    }
                    is FuelingFailed -> startActivity(Intent(this@FuelingCodeActivity, FuelingErrorActivity::class.java)
                        .putExtra("title", getString(R.string.fueling_error))
                        .putExtra("message", getString(R.string.fuel_shellbox_error_default_text)))
                    is Error -> event.errorEvent?.let { handleRequestError(it) }
                    else -> Unit
                }
            }
        }
    }
}
