/*
 * Collects direct-debit details for an insurer quote on a Compose screen and returns the resulting
 * checkout to the caller. onCreate draws the form, shows loading and posts a quote request on the
 * EventBus. Replies come back as events, and each subscriber checks an event's request for
 * equality against a stored key before acting on it. A LabelCodeListEvent for quoteKey fills
 * quotes, and the form shows the first entry. A DirectDebitCheckoutEvent for formHolder puts the
 * checkout in the result intent and closes the screen, while failures for either key hide loading
 * and show a request error.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import app.events.ApiFailureEvent
import app.events.LabelCodeListFailure
import app.events.DirectDebitCheckoutEvent
import app.events.DirectDebitPreCheckoutRequest as InsurerFormHolder
import app.events.LabelCodePair
import app.events.LabelCodeListEvent
import br.com.dormerix.zonaazul.model.PreferredBank
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.util2.ValidationUtils
import app.insurer.BaseActivity
import app.insurer.DirectDebitFormAction
import app.insurer.InsurerQuoteDirectDebit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.form.FormState
import app.theme.AppTheme

class InsurerQuoteDirectDebitActivity : BaseActivity(0) {

    var quoteKey: LabelCodePair? = null

    /**
     * Null until the quote list arrives; the form shows only the first entry, so a null or empty
     * list gives it a null quote.
     */
    val quotes = mutableStateOf<List<FormQuote>?>(null)

    /**
     * Handed to the form as the state object itself rather than its value, so the form recomposes
     * when the picker result sets the chosen bank.
     */
    val directDebitState = mutableStateOf<PreferredBank?>(null)

    /**
     * Request key for the checkout; the checkout and API failure handlers act only on events whose
     * request equals it.
     */
    var formHolder: InsurerFormHolder? = null
    val formState = mutableStateOf(FormState())

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The bank picked on InsurerQuoteSearchBankActivity (its "bank" extra) shows on the
                // direct-debit field, which then asks for the branch and account.
                directDebitState.value = result.data?.getParcelableExtra("bank")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold(
                topBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ToolBar(
                            title = stringResource(R.string.insurer_quotation_navigation_title),
                            onBackClick = remember(this@InsurerQuoteDirectDebitActivity) {
                                { DirectDebitFormAction(this@InsurerQuoteDirectDebitActivity, 0)() }
                            },
                            onEndClick = remember(this@InsurerQuoteDirectDebitActivity) {
                                { DirectDebitFormAction(this@InsurerQuoteDirectDebitActivity, 1)() }
                            }
                        )
                    }
                },
                backgroundColor = AppTheme.colors.background,
                content = { contentPadding ->
                    val customQuotes =
                        quotes.value?.firstOrNull()

                    InsurerQuoteDirectDebit(
                        modifier = Modifier.padding(contentPadding),
                        formState = formState.value,
                        quote = customQuotes,
                        onContinue = remember(this@InsurerQuoteDirectDebitActivity) {
                            { DirectDebitFormAction(this@InsurerQuoteDirectDebitActivity, 2)() }
                        },
                        onFieldChanged = remember(this@InsurerQuoteDirectDebitActivity) {
                            { DirectDebitFormAction(this@InsurerQuoteDirectDebitActivity, 3)() }
                        },
                        preferredBank = directDebitState
                    )

                    @Suppress("UNCHECKED_CAST")
                    LoadingViewCompose(binding as MutableState<Boolean>)
                }
            )
        }

        // Loading stays visible until a LabelCodeListEvent or ApiFailureEvent with the same key calls
        // hideLoading.
        showLoading()

        // The quote list comes back as a LabelCodeListEvent keyed by this request
        quoteKey = LabelCodePair(currentVehicle?.registrationPlate, selectVehicleSheet as Int?)
        EventBus.getDefault().post(quoteKey)
    }

    @Subscribe
    fun onEvent(event: DirectDebitCheckoutEvent) {
        // EventBus hands every posted DirectDebitCheckoutEvent to this subscriber, so the equality
        // check drops checkouts that belong to other requests.
        if (event.request == formHolder) {
            hideLoading()

            // The launching intent is reused as the result data, carrying the checkout under
            // "directDebitCheckout".
            intent.putExtra("directDebitCheckout", event.checkout)
            setResult(RESULT_OK, intent)
            finish()
            // The closing transition runs after finish so that it applies to this activity as it
            // ends.
            afterFinish()
        }
    }

    @Subscribe
    fun onEvent(event: LabelCodeListFailure) {
        // Only a failure for this screen's quote request is reported, and the loading started in
        // onCreate is hidden first.
        if (event.request == quoteKey) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: LabelCodeListEvent) {
        if (event.request == quoteKey) {
            hideLoading()

            @Suppress("UNCHECKED_CAST")
            quotes.value = event.items as List<FormQuote>?
        }
    }

    @Subscribe
    fun onEvent(event: ApiFailureEvent) {
        // An API failure counts only when its request equals formHolder, the checkout request, and
        // not the quote request.
        if (event.request == formHolder) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
