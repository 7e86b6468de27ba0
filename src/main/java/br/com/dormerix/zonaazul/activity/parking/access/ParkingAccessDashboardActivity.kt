/*
 * Shows a parking-access dashboard built with Compose. On each start it shows the loading overlay
 * and posts a new AccessDashboardRequest on the EventBus, keeping it in eventSubscriber. The two
 * onEvent handlers take AccessDashboardEvent or DashboardFailure and drop any reply whose request
 * does not equal that latest one. A success fills the view model's balances, selected balance and
 * pending order, and sets balanceLoaded so the dashboard composable appears. A failure hides
 * loading and shows an error; toolbar, dashboard and back-press actions go to dispatch objects
 * chosen by an integer index.
 */
package br.com.dormerix.zonaazul.activity.parking.access

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.dispatch2.BackPressCallback
import app.dispatch2.DispatchCallback
import app.dispatch2.ParkingAccessDashboard
import app.dispatch2.ParkingAccessDashboardActions
import app.dispatch2.ParkingAccessDashboardCallback
import app.events.AccessDashboardEvent
import app.events.AccessDashboardRequest
import app.events.DashboardFailure
import app.intercom.IntercomHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.theme.AppTheme
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.util2.ValidationUtils
import app.parking.viewmodel.ParkingAccessViewModel
class ParkingAccessDashboardActivity : BaseActivity() {

  companion object {
    const val DEFAULT_MODE = 0
  }

  /**
   * Null until the first onStart; after that, each reply's request is compared with it so answers
   * to older requests are ignored.
   */
  private var eventSubscriber: AccessDashboardRequest? = null

  val viewModel: ParkingAccessViewModel by viewModels()

  /**
   * Starts false, so only the loading overlay is composed. The first matching event sets it to
   * true, and nothing in this class sets it back.
   */
  private val balanceLoaded: MutableState<Boolean> = mutableStateOf(false)
  private val _isLoading: MutableState<Boolean> = mutableStateOf(false)

  val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchCallback(this, 0).onActivityResult(it) }

  override fun onBeforeSocialConnect() {
    _isLoading.value = true
  }

  override fun hideLoading() {
    _isLoading.value = false
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The !! throws if getScreenName returns null.
    logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_access, this)!!

    if (currentUser == null) currentUser = VehicleRepository.getUser()

    IntercomHelper.updateUser("UNIVATES", currentUser)

    setContent {
      AppTheme {
        Scaffold(
          topBar = {
            val title = stringResource(R.string.zul_parking_access)
            ToolBar(
              title = title,
              onBackClick = remember(this@ParkingAccessDashboardActivity) {
                { ParkingAccessDashboardActions(this@ParkingAccessDashboardActivity, 0)() }
              },
              iconEnd = "HELP",
              onEndClick = remember(this@ParkingAccessDashboardActivity) {
                { ParkingAccessDashboardActions(this@ParkingAccessDashboardActivity, 1)() }
              }
            )
          },
          backgroundColor = Color.Transparent,
          content = { padding ->
            if (balanceLoaded.value) {
              ParkingAccessDashboard(
                modifier = Modifier.padding(padding),
                viewModel = viewModel,
                onSubtitleSelected = remember(this@ParkingAccessDashboardActivity) {
                  // Keyed on the activity, so the callback object is built once and kept across
                  // recompositions instead of being recreated each time.
                  ParkingAccessDashboardCallback(this@ParkingAccessDashboardActivity, 0)
                },
                onOrderClick = remember(this@ParkingAccessDashboardActivity) {
                  ParkingAccessDashboardCallback(this@ParkingAccessDashboardActivity, 1)
                }
              )
            }
            LoadingViewCompose(_isLoading)
          }
        )
      }
    }

    onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
    AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
  }

  @Subscribe
  fun onEvent(event: AccessDashboardEvent) {
    // Example: if onStart ran twice, the event for the first request no longer equals
    // eventSubscriber and returns here.
    if (event.request != eventSubscriber) return

    hideLoading()
    // Set before the null check, so an event without a dashboard still shows the dashboard with
    // whatever the view model already holds.
    balanceLoaded.value = true
    val response = event.dashboard ?: return

    viewModel.run {
      balances.value = response.balance

      // Keep the balance of the selected vehicle type, otherwise take the first one
      if (vehicleType.value == null) {
        selectBalance(response.balance?.firstOrNull())
      } else {
        // If no balance has the stored vehicleType (for example, "CAR" stored but only "MOTO"
        // returned), find yields null and selectBalance receives null.
        selectBalance(balances.value?.find { vehicleType.value == it.vehicleType })
      }

      // Assigned even when null, which clears an order from an earlier load.
      pendingOrder.value = response.pendingOrder
    }
  }

  override fun onStart() {
    super.onStart()
    onBeforeSocialConnect()
    // A fresh request on every start re-fetches when the user returns and invalidates replies that
    // are still pending.
    eventSubscriber = AccessDashboardRequest().also { EventBus.getDefault().post(it) }
  }

  @Subscribe
  fun onEvent(event: DashboardFailure) {
    if (event.request != eventSubscriber) return

    hideLoading()

    // balanceLoaded is left unchanged, so a dashboard from an earlier successful load stays
    // visible under the error.
    ValidationUtils.showRequestError(this, event, 1, logTag)
  }
}
