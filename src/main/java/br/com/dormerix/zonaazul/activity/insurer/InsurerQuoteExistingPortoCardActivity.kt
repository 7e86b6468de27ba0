/*
 * Runs a card-insurance form screen driven by EventBus requests and replies. On creation it draws
 * the form with Compose and posts a CodeCount request. The OffersLoaded reply supplies the quotes
 * that the form pages and progress bar are built from. When the form is complete, the answers are
 * posted as an InsurerFormAnswersEvent. The matching payment-method reply returns the result to
 * the caller and closes the screen. Each reply is accepted only if its request equals one of the
 * two stored request objects.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ProgressBar
import app.compose.ui.ToolBar
import app.events.ApiFailureEvent
import app.events.CodeCount
import br.com.dormerix.zonaazul.model.form.FormQuote
import app.events.ExistingPortoCardSubmittedEvent as FormPaymentMethodEvent
import app.events.InsurerFormAnswersEvent
import app.events.OffersLoaded
import app.insurer.views.FormNavHostController
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import app.insurer.views.ProgressBarForm
import app.insurer.BaseInsurerQuoteActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.ProgressColor
import app.util2.ValidationUtils

class InsurerQuoteExistingPortoCardActivity : BaseInsurerQuoteActivity() {

    /**
     * Snapshot-state map handed to FormNavHostController as its values, so answer edits recompose
     * the form.
     */
    val formAnswers = mutableStateMapOf<String, Any?>()
    /**
     * The last requests this screen posted, kept so replies on the shared bus can be matched with
     * ==; each stays null until its request is sent.
     */
    private var createQuoteEvent: CodeCount? = null
    private var postFormEvent: InsurerFormAnswersEvent? = null

    override fun onFormComplete() {
        onBeforeSocialConnect()
        val fields = formState.value.fields
        // Only the first multiline field is consulted. Its trailingIcon snapshot is merged after
        // the form snapshot, so on a duplicate key the trailingIcon value wins.
        val dynamicField = fields.firstOrNull { it.isMultiline }
        val formExtraValues = formState.value.snapshot().toMutableMap()
        dynamicField?.trailingIcon?.let {
            formExtraValues.putAll(it.snapshot())
        }
        // The body carries the plate, an explicit null model value and the merged answers; the
        // plate is null when there is no current vehicle.
        InsurerFormAnswersBody(currentVehicle?.registrationPlate, null as VehicleModelValue?, formExtraValues).also {
            it.preCheckoutId = selectVehicleSheet as Int?
            Log.i("FORM>>", "postForm: CREATE $it")
            // Stored before posting, so the FormPaymentMethodEvent and ApiFailureEvent handlers
            // can recognise the reply to this exact request.
            postFormEvent = InsurerFormAnswersEvent(it)
            EventBus.getDefault().post(postFormEvent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(
                backgroundColor = AppTheme.colors.background,
                topBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ToolBar(title = "Cartão Porto Bank",
                            onBackClick = { onBackPressed() },
                            iconEnd = "CLOSE",
                            onEndClick = { onBackPressed() })
                        // Uses the current quote's own progress when it has one. Otherwise, once
                        // quotes exist, it shows a numeric bar, e.g. quoteIndex 2 against
                        // lastQuoteIndex 5.
                        quotes?.get(quoteIndex.intValue)?.progress?.let {
                            ProgressBarForm(Modifier.fillMaxWidth(), progress = it)
                        } ?: run {
                            if (hasQuotes.value == true) {
                                ProgressBar(
                                    progress = quoteIndex.intValue,
                                    max = lastQuoteIndex.intValue,
                                    color = ProgressColor
                                )
                            }
                        }
                    }
                },
                content = { padding ->
                    if (hasQuotes.value == true) {
                        // The form is only composed after quotes have loaded, while the loading
                        // view is always composed after it in the same content.
                        FormNavHostController(
                            modifier = Modifier.padding(padding),
                            quotes = quotes,
                            formState = formState.value,
                            onContinue = { navController, _ -> validateAndAdvance(navController) },
                            buttonTitle = buttonTitle.value,
                            onFieldChange = { field, parent -> openComboForField(field, parent) },
                            values = formAnswers,
                            mAddress = inputError,
                            vehicle = vehicle
                        )
                    }
                    LoadingViewCompose(loadingState)
                }
            )
        }
        // The quote request is built and stored in createQuoteEvent before it is posted, so the
        // OffersLoaded and failure handlers can compare against it.
        onBeforeSocialConnect()
        createQuoteEvent = CodeCount(
            currentVehicle?.registrationPlate,
            selectVehicleSheet as Int?
        )
        EventBus.getDefault().post(createQuoteEvent)
    }

    @Subscribe
    fun onEvent(event: ApiFailureEvent) {
        // The quote request and the form post both fail with ApiFailureEvent; each failure is
        // handled only when it answers this screen's own request, so errors belonging to other
        // requests on the shared bus are left alone.
        if (event.request == createQuoteEvent) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        } else if (event.request == postFormEvent) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: OffersLoaded) {
        if (event.request == createQuoteEvent) {
            // Only offers answering this screen's quote request become the form's quotes.
            setQuotes(event.offers as List<FormQuote>?)
        }
    }

    @Subscribe
    fun onEvent(event: FormPaymentMethodEvent) {
        if (event.request == postFormEvent) {
            // The payment method and pre-checkout id go back to the caller as extras on this
            // activity's intent, returned with RESULT_OK.
            intent.putExtra("paymentMethod", event.paymentMethod)
            intent.putExtra("PRE_CHECKOUT_ID_EXTRA", selectVehicleSheet as Int?)
            setResult(RESULT_OK, intent)
            finish()
            // The slide animation is requested right after finish so it applies to this screen's
            // exit.
            animateSlideFromLeft()
        }
    }

}
