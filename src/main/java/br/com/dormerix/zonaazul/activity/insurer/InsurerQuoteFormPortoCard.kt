/*
 * Shows a Compose form for a card application, sends its answers as an event-bus request and
 * closes with the chosen payment method as the activity result. onCreate reads the form definition
 * from the intent, hands its quotes to the base class and draws a scaffold whose toolbar and body
 * read the base class's quote state. When the form is completed, onFormComplete posts a submit
 * request and stores it in submitEvent. The two event handlers act only on replies whose request
 * equals that stored object.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ProgressBar
import app.compose.ui.ToolBar
import app.events.ApiFailureEvent as InsurerFormErrorEvent
import app.events.PaymentMethodSelectedEvent
import app.events.NewPortoCardSubmitRequest as SubmitInsurerFormEvent
import app.insurer.BaseInsurerQuoteActivity
import app.insurer.views.FormNavHostController
import app.insurer.views.ProgressBarForm
import app.theme.AppTheme
import app.theme.ColorPalette
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.form.FormPorto
import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventHandler
import androidx.activity.compose.setContent

class InsurerQuoteFormPortoCard : BaseInsurerQuoteActivity() {
  /**
   * Observable answer map passed to the form as its values, so Compose recomposes the fields that
   * read an entry when that entry changes.
   */
  val answers: SnapshotStateMap<String, Any> = mutableStateMapOf()
  /**
   * Holds the last posted submit request. Replies are compared against it by equality, so a reply
   * that belongs to any other request is ignored.
   */
  var submitEvent: SubmitInsurerFormEvent? = null
  var formPorto: FormPorto? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Null when the extra is absent, and in that case setQuotes receives null.
    formPorto = intent?.getParcelableExtra("formPorto")

    setContent {
      createScaffoldContent(this)
    }

    onBeforeSocialConnect()
    setQuotes(formPorto?.form)
  }

  override fun onFormComplete() {
    onBeforeSocialConnect()
    // The payload carries the current vehicle's plate (null if there is no vehicle), an explicitly
    // null model value and the result of snapshot() on the current form state.
    val body = InsurerFormAnswersBody(currentVehicle?.registrationPlate, null as VehicleModelValue?, formState.value.snapshot())
    submitEvent = SubmitInsurerFormEvent(body)
    // submitEvent is assigned before posting, so a reply delivered during the post call still
    // matches it.
    EventBus.getDefault().post(submitEvent)
  }

  @EventHandler
  fun onEvent(event: PaymentMethodSelectedEvent) {
    if (event.request == submitEvent) {
      // Adds the payment method to the intent that started this activity and returns that same
      // intent as the OK result before finishing.
      intent.putExtra("paymentMethod", event.paymentMethod)
      setResult(Activity.RESULT_OK, intent)
      finish()
      applyExitTransition()
    }
  }

  @EventHandler
  fun onEvent(event: InsurerFormErrorEvent) {
    if (event.request == submitEvent) {
      hideLoading()
      // Hides the loading view first, then reports the failed request through the shared error
      // helper.
      ValidationUtils.showRequestError(this, event, 1, logTag)
    }
  }

  companion object {
    @Composable
    fun createScaffoldContent(card: InsurerQuoteFormPortoCard) {
      Scaffold(
        topBar = { createToolbarContent(card) },
        backgroundColor = AppTheme.colors.background,
        content = { paddingValues -> createFormContent(card, paddingValues) }
      )
    }

    @Composable
    fun createToolbarContent(card: InsurerQuoteFormPortoCard) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        ToolBar(
          title = "Cartão Porto Bank",
          onBackClick = { card.onBackPressed() },
          onEndClick = { card.getComboHelper().showOn(card, null) }
        )

        // Gets the progress of the current quote. It is null when quotes is null or that entry has
        // no progress.
        val formProgress = card.quotes?.get(card.quoteIndex.intValue)?.progress

        // Per-quote progress takes priority. Otherwise, once quotes are loaded, a plain bar shows
        // the index against the last index: quoteIndex 2 with lastQuoteIndex 5 draws step 2 of 5.
        // When neither applies, no bar is drawn.
        if (formProgress != null) {
          ProgressBarForm(
            modifier = Modifier.fillMaxWidth(),
            formProgress
          )
        } else if (card.hasQuotes.value) {
          ProgressBar(
            progress = card.quoteIndex.intValue,
            max = card.lastQuoteIndex.intValue,
            color = ColorPalette.progressBar
          )
        }
      }
    }

    @Composable
    fun createFormContent(card: InsurerQuoteFormPortoCard, paddingValues: PaddingValues) {
      // The form is composed only once quotes are present. Its advance callback ignores the second
      // argument and validates through the nav controller.
      if (card.hasQuotes.value) {
        FormNavHostController(
          Modifier.padding(paddingValues),
          card.quotes,
          card.formState.value,
          { navController, _ -> card.validateAndAdvance(navController) },
          card.buttonTitle.value,
          onFieldChange = { field, parent -> card.openComboForField(field, parent) },
          values = card.answers,
          mAddress = card.inputError,
          vehicle = card.vehicle
        )
      }
      // Composed after the form in every case, so the loading view is drawn above it.
      LoadingViewCompose(card.loadingState)
    }
  }
}
