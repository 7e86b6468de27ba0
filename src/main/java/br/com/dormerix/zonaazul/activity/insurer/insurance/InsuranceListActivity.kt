/*
 * Shows a Compose list of insurers and returns the one the user picks to the calling screen.
 * onCreate reads the journey version from preferences, sets the Compose content, registers back
 * handling and starts the view model's completeQuoteJourney in the view model's scope. The
 * companion's composables collect the view model's uiState into the activity's viewState field.
 * renderScaffold therefore has to run before renderBody reads that field. Picking an item calls
 * completeQuoteJourneyOnSelect, which sets the result, finishes the screen and logs the choice.
 */
package br.com.dormerix.zonaazul.activity.insurer.insurance

import app.factory.ViewModelFactory

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.form.CheckoutState
import app.form.FormViewModel
import app.insurer.ui.InsurerInsuranceList
import app.listeners2.BaseActivity
import app.navigation.BackPressCallback
import app.theme.AppTheme
import app.util2.AppUtils
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch
import app.cache.LoadingState
import br.com.dormerix.zonaazul.model.Insurer

class InsuranceListActivity :  BaseActivity() {

    /**
     * Assigned only in renderScaffold during composition, so reading it before setContent has
     * composed throws UninitializedPropertyAccessException.
     */
    private lateinit var viewState: State<CheckoutState>
    private var insuranceJourneyVersion: String? = null
    private val viewModel by viewModels<FormViewModel> { ViewModelFactory(this, 19) }
    private val trackingParams: HashMap<String, String> = HashMap()
    /**
     * Kept as Compose state so LoadingViewCompose can observe it; it mirrors whether the current
     * CheckoutState state is a LoadingState.
     */
    private val isLoading = mutableStateOf(false)

    companion object {

        @Composable
        fun renderScaffold(activity : InsuranceListActivity ){

            // collectAsState makes each new CheckoutState emitted by uiState trigger
            // recomposition; storing it on the activity lets renderBody read the same snapshot.
            activity.viewState = activity.viewModel.uiState.collectAsState()

            Scaffold(modifier = Modifier,
                topBar = {
                    renderToolBar(activity)
                }, backgroundColor = AppTheme.colors.background, content = { padding ->
                    renderBody(activity, padding)
                })
        }

        @Composable
        private fun renderToolBar(activity: InsuranceListActivity) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ToolBar(
                    title = stringResource(id = R.string.insurer_company_list_navigation_title),
                    onBackClick = remember(activity) { activity::finish },
                    iconEnd = "HELP",
                    onEndClick = remember(activity) { { activity.openHelpCenter("INSURER", "INSURANCE") } }
                )
            }
        }

        @Composable
        private fun renderBody(activity: InsuranceListActivity, padding: PaddingValues) {

            val modifier: Modifier = Modifier.padding(padding)

            val list = activity.viewState.value.list
            // True while the state is a LoadingState; the list receives it as its loading flag.
            val viewState = activity.viewState.value.state is LoadingState

            InsurerInsuranceList(
                modifier = modifier,
                list = list,
                loading = viewState,
                onSelected = remember(activity) {
                    activity::completeQuoteJourneyOnSelect
                },
            )

            // Rewritten on every recomposition of renderBody, so the overlay follows the same
            // LoadingState check as the list.
            activity.isLoading.value = activity.viewState.value.state is LoadingState

            LoadingViewCompose(state = activity.isLoading)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        insuranceJourneyVersion =
            AppUtils.getPrefs(this, "PREFS_UTILS").getString("INSURANCE_JOURNEY_VERSION", null)
        // A missing version is tracked as an empty string rather than left out of the params.
        trackingParams["journey_version"] = insuranceJourneyVersion ?: ""
        // The !! throws if getScreenName returns null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_insurance_company_list, this)!!

        setContent {
            renderScaffold(this)
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 14))
        // Load the insurance list in the view model's scope
        viewModel.viewModelScope.launch {
            viewModel.completeQuoteJourney()
        }
    }

    /**
     * The chosen insurer goes back to the caller (INSURER_ID, RESULT_OK) and is logged as the
     * selected company.
     */
    fun completeQuoteJourneyOnSelect(insurer: Insurer) {
        // The extra goes into this activity's own intent, which is then handed back as the result
        // data.
        intent.putExtra("INSURER_ID", insurer.insurerId)
        setResult(RESULT_OK, intent)
        finish()
        // finish only schedules the activity's destruction, so the transition and the analytics
        // event below still run.
        animateSlideFromLeft()
        val bundle = Bundle()
        bundle.putString("insurance_company", insurer.name)
        bundle.putString("journey_version", insuranceJourneyVersion ?: "")
        AnalyticsTracker.getInstance(this).logEvent(bundle, "select_company")
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from the help center, with the params built
        // once in onCreate.
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, trackingParams)
    }
}
