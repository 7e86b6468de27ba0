/*
 * Shows a Porto card quote form in Compose that fills in once an EventBus reply to this screen's
 * own request arrives. onCreate builds the UI, creates the contract sheet and registers for
 * events, then posts a StringIntegerHolder built from the current vehicle. The @Subscribe handlers
 * accept only replies whose request equals that holder; they hide loading and then either store
 * the form or show the error. Toolbar and form buttons delegate to PortoCardActions, a result
 * launcher reopens the contract sheet with a quote returned by a started screen, and back first
 * closes that sheet when it is open.
 */
package br.com.dormerix.zonaazul.activity.insurer

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import br.com.dormerix.zonaazul.model.form.FormPorto
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.events.PortoFormEvent
import app.events.ApiFailureEvent as RequestErrorEvent
import app.events.StringIntegerHolder
import app.insurer.InsuranceQuoteCreatePortoCard
import app.insurer.PortoCardActions
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import app.insurer.BaseActivity as InsurerBaseActivity
import app.sheet.InsuranceContractSheet
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InsurerQuoteCreatePortoCardActivity : InsurerBaseActivity(0) {

    /**
     * Assigned in onCreate; the result callback and onBackPressed both read it, so both rely on
     * onCreate having run.
     */
    lateinit var confirmationBottomSheet: InsuranceContractSheet

    /**
     * Token that pairs this screen's request with its replies; it is set once in onCreate and is
     * null before that.
     */
    var quoteRequest: StringIntegerHolder? = null

    /**
     * Null until a matching PortoFormEvent arrives; the form composable receives null until then
     * and recomposes when the value is set.
     */
    val formState = mutableStateOf<FormPorto?>(null)
    /**
     * Registered in a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The more-info screen returns the call-to-action sheet to confirm here.
        if (result.resultCode == RESULT_OK) {
            // Shows the returned QuoteSheet with three null arguments and true; a missing extra,
            // or one of another type, shows nothing.
            result.data?.getParcelableExtra<QuoteSheet>("sheet")?.let { confirmationBottomSheet.showQuote(it, null, null, null, true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        formState.value?.also {
            val title = CurrencyFormatter.normalize(it.title, false)
            val screenName = AnalyticsTracker.getScreenName(title, R.string.screen_insurance_quote, this)
            AnalyticsTracker.getInstance(this).trackScreenWithParams(this, screenName, inputView as HashMap<*, *>?)
        }

        setContent {
            Scaffold(
                backgroundColor = AppTheme.colors.colorStatef,
                topBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each button builds a PortoCardActions for this activity with its own int
                        // code and invokes it at once: the toolbar uses codes 2 and 3, and the
                        // form uses 0 and 1.
                        ToolBar(
                            title = stringResource(id = R.string.insurer_quotation_porto_bank_navigation_title),
                            onBackClick = { PortoCardActions(this@InsurerQuoteCreatePortoCardActivity, 2).invoke() },
                            onEndClick = { PortoCardActions(this@InsurerQuoteCreatePortoCardActivity, 3).invoke() }
                        )
                    }
                },
                content = { paddingValues ->
                    InsuranceQuoteCreatePortoCard(
                        modifier = Modifier
                            .padding(paddingValues),
                        formPorto = formState.value,
                        onBack = { PortoCardActions(this@InsurerQuoteCreatePortoCardActivity, 0).invoke() },
                        onClickContinue = { PortoCardActions(this@InsurerQuoteCreatePortoCardActivity, 1).invoke() }
                    )

                    LoadingViewCompose(
                        state = loadingState
                    )
                }
            )
        }

        confirmationBottomSheet = InsuranceContractSheet(this)

        // Registration comes before the post, so a reply delivered while that post is still
        // running is not missed.
        EventBus.getDefault().register(this)

        // The holder carries the selected vehicle's plate, which is null when there is no vehicle,
        // along with the selectVehicleSheet value.
        quoteRequest = StringIntegerHolder(currentVehicle?.registrationPlate, selectVehicleSheet as Int?)
        EventBus.getDefault().post(quoteRequest)
    }

    override fun onBackPressed() {
        // An open contract sheet takes the back press and the screen stays; otherwise normal back
        // handling runs.
        if (confirmationBottomSheet.open) {
            confirmationBottomSheet.hide()
            return
        }
        super.onBackPressed()
    }

    @Subscribe
    fun onEvent(event: PortoFormEvent) {
        // Replies are matched with !=, which uses equals, so an event for another request is
        // ignored and the loading indicator stays shown.
        if (event.request != quoteRequest) return
        hideLoading()
        // Setting the state recomposes InsuranceQuoteCreatePortoCard with the loaded form.
        formState.value = event.form
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        // Same filter as the form handler; the error is shown with code 1 and this activity's
        // logTag.
        if (event.request != quoteRequest) return
        hideLoading()
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }
}
