package br.com.dormerix.zonaazul.activity.debits

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import checkprice.ActivityHost
import app.debits.ui2.CheckPriceSupplier
import app.util.FlowViewModel
import app.util.loadFaq
import app.compose.ui.FaqScreen
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.auth.otp.BackPressedCallback
import app.theme.AppTheme
import app.cache.ContentState
import app.cache.LoadingState
class CheckPriceActivity : BaseActivity() {
    lateinit var scope: CoroutineScope

    val viewModel by viewModels<FlowViewModel> { CheckPriceSupplier(this, 1).invoke() as ViewModelProvider.Factory }
    private val loadingState = mutableStateOf(false)

    @Composable
    private fun renderRoot() {
        // The scope is reassigned on every recomposition of the root, so it only lives as long as
        // this composition; code launched from it is cancelled when the content leaves the screen.
        scope = rememberCoroutineScope()
        val state = viewModel.stateStream.collectAsState() as State<ActivityHost>
        AppTheme { renderScaffold(state) }
    }

    @Composable
    private fun renderScaffold(state: State<ActivityHost>) {
        val background = AppTheme.colors.bgColor
        Scaffold(
            topBar = {
                renderToolbar()
            },
            containerColor = background,
            content = { padding ->
                renderContent(state, padding)
            },
        )
    }

    @Composable
    private fun renderToolbar() {
        ToolBar(title = stringResource(id = R.string.zul_check_price), onBackClick = ::finish)
    }

    @Composable
    private fun renderContent(
        state: State<ActivityHost>,
        padding: PaddingValues
    ) {
        // The FAQ is drawn only when the state is exactly the ContentState object; any other state
        // leaves the content area empty apart from the overlay.
        if (state.value.contentState == ContentState) {
            FaqScreen(
                config = state.value.content,
                modifier = Modifier.padding(padding),
                imageRes = R.drawable.faq_checkprice_persona,
                imageWideRes = R.drawable.faq_checkprice_background,
                onButtonClick = { _, _ -> finish() }
            )
        }
        // The loading overlay follows the screen's loading status
        loadingState.value = state.value.contentState is LoadingState
        LoadingViewCompose(state = loadingState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag is set before any resume so that onResume always has a screen name to report.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_taxes_check_price, this)!!
        setContent {
            renderRoot()
        }

        // Collected in the activity's lifecycle scope, so a close event from the view model
        // finishes the screen, and collection stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { finish() }
        }

        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 6))
        // Launched in the view model's scope, so the FAQ load survives a configuration change
        // instead of being cancelled with the activity's scope.
        viewModel.viewModelScope.launch {
            viewModel.loadFaq()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from another screen logs the screen again.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
