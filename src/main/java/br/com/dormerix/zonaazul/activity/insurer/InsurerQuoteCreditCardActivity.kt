/*
 * Runs the insurer quote form for card pre-checkout in Compose and drives it through a chain of
 * EventBus requests and responses. On create it posts a quote request, and the matching list
 * response loads the quotes that FormNavHostController renders. When a step holding a CREDIT_CARD
 * field completes, its card data is RSA-encrypted and sent for tokenization, and the returned
 * token is stored in the form before moving on; other steps go straight to submission. A
 * successful submission puts payment extras on the activity's intent and finishes with RESULT_OK.
 * Every handler compares the event's request with the instance it stored, so responses to other
 * requests are ignored.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import br.com.dormerix.zonaazul.model.form.CardToken
import br.com.dormerix.zonaazul.model.form.CardTokenized
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody
import br.com.jalravo.ftz.R

import app.events.BaseRequestError
import app.ui.style.BaseEvent as BaseRequestEvent
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import app.events.CardTokenizeFailure as CardTokenizeError
import app.events.EncryptedCardTokenizeRequest
import app.events.CardTokenizedEvent
import app.events.InsurerFormSubmit
import app.events.InsurerPreCheckoutSubmittedEvent as InsurerFormSubmitted
import app.events.ListHolderEvent
import app.events.PreCheckoutQuotesEvent as QuoteRequest
import app.events.ApiFailureEvent

import app.insurer.BaseInsurerQuoteActivity

import app.theme.AppTheme
import app.theme.ColorPalette.Companion.ProgressColor

import app.compose.ui.LoadingViewCompose
import app.compose.ui.ProgressBar
import app.compose.ui.ToolBar

import app.util2.AppUtils
import app.util2.ValidationUtils


import app.insurer.views.FormNavHostController
import app.insurer.views.ProgressBarForm

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.cache.VehicleRepository

class InsurerQuoteCreditCardActivity: BaseInsurerQuoteActivity() {
  /**
   * Each request field holds the object last posted, and the handlers below compare incoming
   * events against it with ==, so replacing one before its response arrives makes that response be
   * ignored.
   */
  private var quoteRequest: QuoteRequest? = null
  private var tokenRequest: EncryptedCardTokenizeRequest? = null
  private var postFormRequest: InsurerFormSubmit? = null
  /**
   * Set in onFormComplete from the CREDIT_CARD field's id, then matched against form field labels
   * when the token comes back.
   */
  private var creditCardFieldId: String? = null
  private var tokenized: CardTokenized? = null

  private var preCheckoutType: String? = null
  /**
   * Compose snapshot map passed to the form as its values, so composables reading it recompose
   * when it changes.
   */
  private val formAnswers = mutableStateMapOf<String, String>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing or unknown extra leaves preCheckoutType null, and that null is passed on in both
    // the quote request and the submission.
    val type = intent?.getStringExtra("PRE_CHECKOUT_TYPE_EXTRA")
    preCheckoutType = when {
      type == "CREDIT_CARD" -> "credit-card"
      type == "BRADESCO_CARD" -> "bradesco-card"
      else -> null
    }
    setContent {
      Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
          Column(content = {
            ToolBar(
              title = stringResource(R.string.payment_add_credit_navigation_title),
              onBackClick = {
                onBackPressed()
              },
              iconEnd = "HELP",
              onEndClick = { getComboHelper().showOn(this@InsurerQuoteCreditCardActivity, null) }
            )
            if (lastQuoteIndex.intValue > 0) {
              // The current quote's own progress takes precedence; the generic step bar from
              // quoteIndex and lastQuoteIndex is drawn only when the quote has none and quotes
              // have loaded. Neither appears unless lastQuoteIndex is above zero.
              val quote = quotes?.get(quoteIndex.intValue)
              if (quote?.progress != null) {
                ProgressBarForm(
                  modifier = Modifier.fillMaxWidth(),
                  progress = quote?.progress!!,
                )
              } else {
                if (hasQuotes.value) {
                  ProgressBar(
                    quoteIndex.intValue,
                    lastQuoteIndex.intValue,
                    ProgressColor,
                  )
                }
              }
            }
          })
        },
        backgroundColor = AppTheme.colors.background,
        content = {
          if (hasQuotes.value) {
            // Continue goes through validateAndAdvance from the base class, and a field change
            // opens the combo picker for that field and its parent.
            FormNavHostController(
              modifier = Modifier.padding(it),
              quotes = quotes,
              formState = formState.value,
              onContinue = { navController, _ -> validateAndAdvance(navController) },
              buttonTitle = buttonTitle.value,
              onFieldChange = { field, parent -> openComboForField(field, parent) },
              values = formAnswers,
              mAddress = inputError,
              vehicle = vehicle,
            )
          }
          LoadingViewCompose(loadingState)
        }
      )
    }
    // Runs before the quote request is posted; the ListHolderEvent and ApiFailureEvent handlers
    // call hideLoading once the matching response arrives.
    onBeforeSocialConnect()
    quoteRequest =
      QuoteRequest(preCheckoutType, vehicle.value?.registrationPlate, selectVehicleSheet as Int?)
    EventBus.getDefault().post(quoteRequest)
  }

  /**
   * Only the current quote is checked for a CREDIT_CARD field. If one is found, card data is read
   * from the first form field whose errorMessage is ADDRESS, CPF_OR_CNPJ or CREDIT_CARD, and
   * submission waits for the CardTokenizedEvent; without such a field the form is submitted at
   * once.
   */
  override fun onFormComplete() {
    val field = quotes?.get(this.quoteIndex.intValue)?.fields?.firstOrNull {
      it.type == "CREDIT_CARD"
    }
    if (field != null) {
      onBeforeSocialConnect()
      val firstOrNull = formState.value.fields.firstOrNull {
        it.errorMessage == "ADDRESS" || it.errorMessage == "CPF_OR_CNPJ" || it.errorMessage == "CREDIT_CARD"
      }
      val values = firstOrNull?.trailingIcon?.snapshot()?.mapValues { it.value?.toString() }
      if (values != null) {
        // "valid" holds the expiry as MMYY
        val month = values["valid"]?.take(2)?.padStart(2, '0')
        // "valid" is read as MMYY; digits after the first two become the year with "20" prepended,
        // so "0729" gives month "07" and year "2029". A value shorter than two characters gives a
        // zero-padded month and no year digits.
        val year = "20" + values["valid"]?.drop(2)
        val cardToken =
          CardToken(values["cardholderName"], values["cardNumber"], month, year)
        val publicKey = VehicleRepository.getUser()?.publicKey
        var hash: String? = null
        try {
          // The CardToken string is encrypted with the user's public key; if encryption throws,
          // the trace is printed and the request is still posted with a null hash.
          hash = AppUtils.rsaEncrypt(cardToken.toString(), publicKey)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        // Stored so the tokenized card can later be placed into the field whose label equals this
        // id.
        creditCardFieldId = field.id
        Log.i(
          "FORM>>",
          "postForm: TOKENIZER -> \nfirstOrNull?.id:" + field.id + "\n" +
            "creditCardId: " + creditCardFieldId + " \n values: " + values.keys
        )
        tokenRequest = EncryptedCardTokenizeRequest(hash)
        EventBus.getDefault().post(tokenRequest)
      } else {
        // No card values could be read, so nothing is posted and only the loading state is
        // cleared.
        hideLoading()
      }
    } else {
      postForm()
    }
  }

  @Subscribe
  fun onEvent(event: CardTokenizedEvent) {
    if (event.request == tokenRequest) {
      hideLoading()
      tokenized = event.card
      val fields = formState.value.fields.filter {
        it.label == creditCardFieldId
      }
      // The token goes only into the first matching field, and only when the response carried a
      // card.
      if (fields.isNotEmpty() && tokenized != null) {
        fields.first().selectedValue = tokenized
      }

      // With three quotes lastStep is 2, so indexes 0 and 1 advance and index 2 submits; with no
      // quotes lastStep is 0, the range is empty and the form is submitted.
      val lastStep = (quotes?.size ?: 1) - 1
      val hasNext = quoteIndex.intValue in 0 until lastStep
      Log.i("FORM>>", "onEvent: $fields - hasNext: $hasNext")
      if (!hasNext) {
        postForm()
      } else {
        goToNextStep()
      }
    } else {
      return
    }
  }

  private fun postForm() {
    val firstOrNull = formState.value.fields.firstOrNull {
      it.isMultiline
    }
    val values = mutableMapOf<String, Any?>()

    // The multiline field's trailingIcon values are added after the form snapshot, so on a shared
    // key they replace the form's value.
    values.putAll(formState.value.snapshot())
    values.putAll(firstOrNull?.trailingIcon?.snapshot() ?: emptyMap<String, Any?>())
    val body = InsurerFormAnswersBody(vehicle.value?.registrationPlate, null as VehicleModelValue?, values)
    // The same selectVehicleSheet value used in the quote request is sent as the pre-checkout id.
    body.preCheckoutId = selectVehicleSheet as Int?
    Log.i("FORM>>", "postForm: CREATE $body")
    postFormRequest = InsurerFormSubmit(body, preCheckoutType)
    EventBus.getDefault().post(postFormRequest)
  }

  @Subscribe
  fun onEvent(event: CardTokenizeError) {
    if (event.request == tokenRequest) {
      hideLoading()
      // A tokenization failure clears loading and shows the error without navigating, leaving the
      // user on the current step.
      ValidationUtils.showRequestError(this, event, 1, logTag)
    } else {
      return
    }
  }

  @Subscribe
  fun onEvent(event: ListHolderEvent) {
    if (event.request == quoteRequest) {
      hideLoading()
      // The list is cast unchecked to FormQuote before the base class stores it.
      @Suppress("UNCHECKED_CAST")
      setQuotes(event.list as List<FormQuote>?)
    } else {
      return
    }
  }

  // The quote request and the form submission fail with the same ApiFailureEvent; each is matched
  // against its own stored request.
  @Subscribe
  fun onEvent(event: ApiFailureEvent) {
    if (event.request == quoteRequest) {
      hideLoading()
      ValidationUtils.showRequestError(this, event, 1, logTag)
    } else if (event.request == postFormRequest) {
      hideLoading()
      ValidationUtils.showRequestError(this, event, 1, logTag)
    } else {
      return
    }
  }

  @Subscribe
  fun onEvent(event: InsurerFormSubmitted) {
    if (event.request == postFormRequest) {
      hideLoading()
      // The result extras are written onto the intent that started this activity, which is then
      // returned as the result before finishing.
      this.intent.putExtra("paymentType", "INSURANCE_CREDIT_CARD")
      this.intent.putExtra("paymentMethod", event.method)
      this.intent.putExtra("PRE_CHECKOUT_ID_EXTRA", selectVehicleSheet as Int?)
      setResult(RESULT_OK, this.intent)
      finish()
      animateSlideFromLeft()
    } else {
      return
    }
  }

  @Subscribe
  fun onEvent(event: BaseRequestEvent) {
    // Events with no request are not tied to any call made here; they only clear the loading
    // state.
    if (event.request == null) {
      hideLoading()
    } else {
      return
    }
  }

  @Subscribe
  fun onEvent(event: BaseRequestError) {
    // Request-less errors clear loading and are shown just like the matched failures above.
    if (event.request == null) {
      hideLoading()
      ValidationUtils.showRequestError(this, event, 1, logTag)
    } else {
      return
    }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
