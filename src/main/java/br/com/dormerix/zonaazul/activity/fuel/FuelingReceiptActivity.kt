/*
 * Shows a Compose fueling receipt for the session id and Order read from the launching intent, and
 * starts a view model flow for that order's id. The composable tree collects the view model's
 * read-only state: the receipt screen renders only in ContentState, and a loading overlay follows
 * a mutable flag set from LoadingState. After the content is set, onCreate builds two odometer
 * sheets, starts an effect collector on the lifecycle scope, registers a back-press callback and
 * shows a success banner.
 */
package br.com.dormerix.zonaazul.activity.fuel

import actions.EffectCollector
import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.factory.ViewModelFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.dispatch.DialogFactory
import app.dispatch2.BackPressCallback
import app.dispatch2.DispatchLambda
import app.factory.FuelingReceiptBackLambda
import app.fueling.FuelingFlowLambda
import app.fueling.FuelingViewModel
import app.fueling.ViewState
import app.compose.util.ComposeHelpers as IntentExtras
import kotlinx.coroutines.launch
import launchers.MailLauncher
import app.productbuy.listeners.ActionClickListener
import app.ui.components.ConfirmationDialog as MessageBanner
import fuel.ui.FuelingReceiptScreen
import app.sheet.RegisterVehicleOdometerSheet
import app.sheet.OdometerBannerSheet
import app.cache.ContentState
import app.cache.LoadingState
class FuelingReceiptActivity : BaseActivity() {
  /**
   * getLongExtra falls back to 0L when the extra is absent, so after onCreate this is never null.
   */
  var sessionId: Long? = null
  var order: Order? = null
  lateinit var odometerBannerSheet: OdometerBannerSheet
  lateinit var registerOdometerSheet: RegisterVehicleOdometerSheet
  /**
   * Read by LoadingViewCompose and rewritten by bodyContent on every recomposition, so it mirrors
   * whether the current state is LoadingState.
   */
  val loadingState = mutableStateOf(false)

  val viewModel: FuelingViewModel by viewModels { ViewModelFactory(this, 4) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    sessionId = getIntent().getLongExtra("sessionId", 0L)
    val intent = getIntent()
    IntentExtras.setExtrasLoader(intent, Order::class.java)
    // API 33 and above use the typed overload; older versions use the untyped one. Either way,
    // order stays null when the extra is missing, and orderId below is then null.
    order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("order", Order::class.java)
    } else {
      intent.getParcelableExtra("order")
    }

    // The content is set before the sheets below exist; the composables here do not touch
    // odometerBannerSheet or registerOdometerSheet.
    setContent { scaffoldContent() }

    val model = viewModel
    val orderId = order?.id
    // Launched in viewModelScope, so the flow is tied to the view model's lifetime rather than the
    // activity's and is cancelled when the view model is cleared.
    model.viewModelScope.launch(block = FuelingFlowLambda(model, orderId, null, 2))

    odometerBannerSheet = OdometerBannerSheet(this)
    odometerBannerSheet.setListener(MailLauncher(this, 13))
    registerOdometerSheet = RegisterVehicleOdometerSheet(this)
    registerOdometerSheet.setListener(ActionClickListener(this, 16))

    // Runs in lifecycleScope, so collection stops when the activity is destroyed.
    lifecycleScope.launch(block = EffectCollector(this, null, 6))

    onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 21))

    // Runs on every onCreate, so the banner appears again whenever the activity is recreated.
    MessageBanner.show(
      DialogFactory.create(this, null),
      null,
      getString(R.string.fuel_shellbox_payment_approved_confirmation_message),
      300L,
      "SUCCESS",
    )
  }

  override fun onResume() {
    super.onResume()

    // Tracked on each resume, so every return to the foreground is logged as a new screen view.
    AnalyticsTracker.getInstance(this).trackScreen(this, screenName)
  }

  // region UI

  @Composable
  private fun scaffoldContent() {
    // Each emission of readOnlyState triggers recomposition of the scaffold body with the new
    // value.
    val uiState = viewModel.readOnlyState.collectAsState()

    Scaffold(
      topBar = { toolbarContent() },
      backgroundColor = Color.Transparent,
    ) { bodyContent(uiState, it) }
  }

  @Composable
  private fun toolbarContent() {
    ToolBar(
      stringResource(R.string.receipts_title),
      iconEnd = "CLOSE",
      onEndClick = remember(this) { { FuelingReceiptBackLambda(this, 0).invoke(); Unit } },
    )
  }

  @Composable
  private fun bodyContent(uiState: State<ViewState>, paddingValues: PaddingValues) {
    val uiStateValue = uiState.value

    // Any state other than ContentState renders no receipt, leaving only the loading view.
    if (uiStateValue.state is ContentState) {
      val dispatch = remember(this) { DispatchLambda(this, 12) }
      FuelingReceiptScreen(modifier = Modifier.padding(paddingValues), receipt = uiStateValue.receipt, onSubmitOdometer = { dispatch(it) })
    }

    // True only for LoadingState; ContentState or any other state hides the loader.
    loadingState.value = uiStateValue.state is LoadingState

    LoadingViewCompose(loadingState)
  }

  // endregion
}
